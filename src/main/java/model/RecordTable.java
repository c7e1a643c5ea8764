package model;

import java.util.HashMap;

/**
 * A table of the app's database: its name and its columns with their SQL types, as
 * LocalDatabase.upsert writes them.
 */
public interface RecordTable {
    String tableName();

    /**
     * Maps each column name to its SQL type, e.g. "id" to "INTEGER".
     */
    HashMap<String, String> columns();
}
