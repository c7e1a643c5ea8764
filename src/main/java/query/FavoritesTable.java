package query;

import java.util.HashMap;

import model.RecordTable;

/**
 * The favourites table: its columns with their SQL types, and the fields that queryRows reads
 * back from each row.
 */
public final class FavoritesTable implements RecordTable {
    @Override
    public String tableName() {
        return "favorites";
    }

    @Override
    public HashMap<String, String> columns() {
        HashMap<String, String> columns = new HashMap<>();
        // Columns follow fields(), so a new field gets its column here. id is the only INTEGER
        // column and every other column is TEXT.
        for (String name : fields().keySet()) {
            columns.put(name, "id".equals(name) ? "INTEGER" : "TEXT");
        }
        return columns;
    }

    /**
     * Each call builds a new map, so a caller may change it without affecting others.
     */
    public HashMap<String, Class<?>> fields() {
        HashMap<String, Class<?>> fields = new HashMap<>();
        fields.put("id", Integer.class);
        for (String name : new String[]{"duration", "name", "artist", "artist_id", "url", "icon"}) {
            fields.put(name, String.class);
        }
        return fields;
    }
}
