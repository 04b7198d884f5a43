// Stands in for the Firebase database error.
package com.google.firebase.database;

public class DatabaseError {
}
