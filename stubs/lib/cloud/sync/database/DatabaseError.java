// Stands in for the cloud database error.
package lib.cloud.sync.database;

public class DatabaseError {
}
