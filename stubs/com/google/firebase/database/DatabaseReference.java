// Stands in for a Firebase database reference: a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    public void setValue(Object value) {
        database.set(path, FirebaseDatabase.GSON.toJsonTree(value));
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.watch(path, listener);
    }

    public void runTransaction(Transaction.Handler handler) {
        Transaction.Result result;
        synchronized (database) {
            // Runs the handler once, on the calling thread, always committing; Firebase may call
            // it repeatedly.
            result = handler.doTransaction(new MutableData(database.get(path)));
            database.set(path, result.data().value());
        }
        FirebaseDatabase.MAIN.post(() -> handler.onComplete(null, true, new DataSnapshot(result.data().value())));
    }
}
