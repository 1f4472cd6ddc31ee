/*
 * Maps Category objects to the categories table: an _id long key at column 0 and a nullable name
 * at column 1. Statements are bound by 1-based index and cursors are read at 0-based column
 * offsets. After an insert, updateKeyAfterInsert writes the SQLite row id into the object. Besides
 * creating, dropping, binding and reading, the DAO finds the categories of a mix by joining
 * through the MixesCategory link table, where the mix is identified by a string id.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "categories".
*/
public class CategoryDao extends AbstractDao<Category, Long> {

    public static final String TABLENAME = "categories";

    /**
     * Properties of entity Category.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
    }

    /**
     * Cached join query for _queryMix_CategoryList, created once under this DAO's lock and then
     * copied per thread.
     */
    private Query<Category> mix_CategoryListQuery;

    public CategoryDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, IF NOT EXISTS is added, so running this against an existing table
        // does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"categories\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"categories\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Category entity) {
        stmt.clearBindings();
        // The primitive id is always bound, so a Category whose id was never set is written with
        // _id 0 rather than given a fresh row id.
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Category readEntity(Cursor cursor, int offset) {
        // A NULL name column comes back as null, mirroring how bindValues leaves null names
        // unbound.
        Category entity = new Category( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Category entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Category entity, long rowId) {
        // The rowId from the insert becomes both the object's id and the key handed back to
        // AbstractDao.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Category entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Category entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "categoryList" to-many relationship of Mix. */
    public List<Category> _queryMix_CategoryList(String mixId) {
        // Holding the DAO lock means concurrent first calls build the query at most once.
        synchronized (this) {
            if (mix_CategoryListQuery == null) {
                QueryBuilder<Category> queryBuilder = queryBuilder();
                queryBuilder.join(MixesCategory.class, MixesCategoryDao.Properties.CategoryId)
                    .where(MixesCategoryDao.Properties.MixId.eq(mixId));
                mix_CategoryListQuery = queryBuilder.build();
            }
        }
        Query<Category> query = mix_CategoryListQuery.forCurrentThread();
        // Parameter 0 is the mixId of the where clause; each call rebinds it on the thread's own
        // copy before listing results.
        query.setParameter(0, mixId);
        return query.list();
    }
}
