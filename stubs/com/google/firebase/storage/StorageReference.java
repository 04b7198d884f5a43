// Stands in for a Firebase storage reference: a path whose download URL is on the file store (playgo.files.url).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String child) {
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public Task<Uri> getDownloadUrl() {
        String base = System.getProperty("playgo.files.url");
        if (base == null) {
            return Task.failed(new IllegalStateException("playgo.files.url is not set"));
        }
        return Task.done(Uri.parse(base + Uri.encode(path, "/")));
    }
}
