package defaults;

import java.util.HashMap;

import model.RecordTable;

/**
 * The user agents table, seeded from res/raw/def_user_agent on the first start.
 */
public final class UserAgentDefaults implements RecordTable {
    @Override
    public String tableName() {
        return "user_agent";
    }

    @Override
    public HashMap<String, String> columns() {
        // Same shape as SocialDefaults, except the text column is user_agent instead of url. Built
        // anew on each call.
        HashMap<String, String> columns = new HashMap<>();
        columns.put("id", "INTEGER");
        columns.put("name", "TEXT");
        columns.put("user_agent", "TEXT");
        columns.put("icon", "INTEGER");
        return columns;
    }
}
