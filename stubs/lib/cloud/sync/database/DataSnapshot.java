// Stands in for the cloud database snapshot handed to a finished transaction.
package lib.cloud.sync.database;

public class DataSnapshot {
}
