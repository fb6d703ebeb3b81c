// androidx.sqlite's database type under the name the app's copy of a Room callback uses.
package database

typealias DatabaseConnection = androidx.sqlite.db.SupportSQLiteDatabase
