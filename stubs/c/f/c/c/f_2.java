// Stands in for a Firebase database reference: a path in the in-memory tree of h_2.
package c.f.c.c;

import lib.cloud.sync.database.DataSnapshot;
import lib.cloud.sync.database.MutableData;
import lib.cloud.sync.database.Transaction;

public class f_2 {
    private final h_2 database;
    private final String path;

    f_2(h_2 database, String path) {
        this.database = database;
        this.path = path;
    }

    public f_2 a(String child) {
        return new f_2(database, path.isEmpty() ? child : path + "/" + child);
    }

    public void a(Object value) {
        database.set(path, h_2.GSON.toJsonTree(value));
    }

    public void a(t listener) {
        database.watch(path, listener);
    }

    public void a(Transaction.Handler handler) {
        Transaction.Result result;
        synchronized (database) {
            result = handler.doTransaction(new MutableData(database.get(path)));
            database.set(path, result.data().value());
        }
        h_2.MAIN.post(() -> handler.onComplete(null, true, new DataSnapshot()));
    }
}
