// Stands in for the cloud database transaction: a handler changes the current value, the result is stored.
package com.google.firebase.database;

public class Transaction {
    public static Result success(MutableData data) {
        return new Result(data);
    }

    public interface Handler {
        Result doTransaction(MutableData data);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot);
    }

    public static class Result {
        private final MutableData data;

        Result(MutableData data) {
            this.data = data;
        }

        public MutableData data() {
            return data;
        }
    }
}
