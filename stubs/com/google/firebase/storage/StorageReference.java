// Stands in for a Firebase storage reference: a path whose download URL is on the file store (playgo.files.url).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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
            return Tasks.forException(new IllegalStateException("playgo.files.url is not set"));
        }
        return Tasks.forResult(Uri.parse(base + Uri.encode(path, "/")));
    }
}
