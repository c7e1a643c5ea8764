package defaults;

import java.util.HashMap;

import model.RecordTable;

/**
 * The social links table, seeded from res/raw/def_social on the first start.
 */
public final class SocialDefaults implements RecordTable {
    @Override
    public String tableName() {
        return "socials";
    }

    @Override
    public HashMap<String, String> columns() {
        // Built anew on each call. As a HashMap it keeps no column order.
        HashMap<String, String> columns = new HashMap<>();
        columns.put("id", "INTEGER");
        columns.put("name", "TEXT");
        columns.put("url", "TEXT");
        columns.put("icon", "INTEGER");
        return columns;
    }
}
