/*
 * Wraps one private SQLite database that the constructor opens into a static field, which every
 * static method then uses, so an instance must be built before any call. Rows arrive and leave as
 * Gson tree maps: ensureColumns creates a table and adds any missing columns, upsert writes a map
 * as one row keyed by id, and queryRows reads the favorites table back into maps.
 */
package app.storage;

import query.FavoritesTable;
import model.RecordTable;
import com.google.gson.internal.LinkedTreeMap;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LocalDatabase {
	
	/**
	 * Shared by all instances; each construction reopens the database and replaces this reference.
	 */
	public static SQLiteDatabase database;
	
	public LocalDatabase(Context context){
	    database = context.openOrCreateDatabase("putman_db",Context.MODE_PRIVATE, null);
	}
	
	public static void upsert(RecordTable table, LinkedTreeMap map){
		/*If a row with this id already exists it is updated, otherwise a new row is inserted.
		A negative id is not written, so the database assigns one.*/
		int id = (int) Double.valueOf(String.valueOf(map.get("id"))).doubleValue();
		
		ContentValues cv = new ContentValues();
		
		// Only the table's declared columns are copied; map keys outside them, and values of other
		// types such as null, are left out.
		for(Map.Entry<String, String> cols: table.columns().entrySet()){
			if(cols.getKey().equals("id")){continue;}else{
				
				Object val = map.get(cols.getKey());
				
				if(val instanceof String){
					 cv.put(cols.getKey(),String.valueOf(val));
				}else if(val instanceof Integer){
					cv.put(cols.getKey(),(int) val);
				}else if(val instanceof Float){
					cv.put(cols.getKey(),(float) val);
				}else if(val instanceof Double){
					cv.put(cols.getKey(),(int) Double.valueOf(String.valueOf(val)).doubleValue());
				}
			}
		}
		
		if(id>-1){cv.put("id",id);}
		
	    Cursor cursor = database.rawQuery("SELECT * FROM "+table.tableName()+" WHERE id="+id+";",
	    		null);
	    
	    // A missing row, which is always the case for a negative id, leads to an insert.
	    if (!cursor.moveToFirst()){
	    	database.insert(table.tableName(),null,cv);
	    }else{
	    	database.update(table.tableName(),cv,"id="+id+";",null);
	    }
	    
	    cursor.close();
	}
	
	public static void ensureColumns(String table, HashMap<String,String> columns){
		if(columns.size()<1){return;}
		
		StringBuilder sb = new StringBuilder();
		
		// Creates the table with only its id column, typed by the id entry; the loop below adds
		// the other columns.
		sb.append("CREATE TABLE IF NOT EXISTS "+table+"(id ").append(columns.get("id")).append(")");
		
		database.execSQL(sb.toString());
		
		
		// This unfiltered query is used only to read the table's current column names.
		Cursor cursor = database.query(table,null,null,null,null,null,null);
		 
        String[] names = cursor.getColumnNames();
        
        cursor.close();
	    
		for(Map.Entry<String, String> cols :columns.entrySet()){
			
			String name = cols.getKey();
			String type = cols.getValue();
			
			if(name.equals("id")){
				continue;
			}else{
				
				if(names.length<1){
					
				}else{
					
					boolean found = false;
					
					for(String col :names){
						
						if(col.equals(name)){
							found = true;
							break;
						}
					}
					
					if(found){continue;}
					
				}
				
				StringBuilder sb2 = new StringBuilder();
				// Each column the table lacks is added with its type uppercased, e.g. text becomes
				// TEXT.
				sb2.append("ALTER TABLE ").append(table).append(" ADD COLUMN ")
				.append(name).append(" ")
				.append(type.toUpperCase());
				
				database.execSQL(sb2.toString());
				
			}
			
		}
		
	}
	
	public static ArrayList<LinkedTreeMap> queryRows(FavoritesTable query,String condition){
		ArrayList<LinkedTreeMap> results = new ArrayList<LinkedTreeMap>();
		
		// The table is always favorites; the condition is raw SQL appended unchanged, and rows
		// come back ordered by id.
		Cursor cursor = database.rawQuery("SELECT * FROM favorites"+(condition!=null?" WHERE "+condition+" ":" ")+" Order by id;",
	    		null);
		
		if (cursor.moveToFirst()){
			do{
				LinkedTreeMap map = new LinkedTreeMap();

				
				for(Map.Entry<String,Class<?>> cols: query.fields().entrySet()){
					
					int index = cursor.getColumnIndex(cols.getKey());
					// Codes follow Cursor's field types: 1 integer, 2 float, 3 string, 4 blob;
					// null and any other code map to null.
					int type = cursor.getType(index);
					
					if(type==4){
						map.put(cols.getKey(), cursor.getBlob(index));
					}else if(type==3){
						map.put(cols.getKey(), cursor.getString(index));
					}else if(type==1){
						map.put(cols.getKey(), cursor.getInt(index));
					}else if(type==2){
						map.put(cols.getKey(), cursor.getFloat(index));
					}else{
						map.put(cols.getKey(),null);
					}
				}
				
				results.add(map);
			}while(cursor.moveToNext());
		}
		
		cursor.close();
		
		return results;
		
	}

}
