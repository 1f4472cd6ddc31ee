/*
 * Maps ProgramSections to the program_sections SQLite table through greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads write an entity's fields into a
 * statement's parameters, and readKey and the readEntity overloads turn cursor columns back into
 * an entity. Column positions are shared by the CREATE TABLE statement, the Properties ordinals,
 * the bind indices (one higher, since parameters start at 1) and the cursor offsets, so adding or
 * moving a column means changing all four together. The id is a primitive long, so every row
 * carries an explicit key.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "program_sections".
*/
public class ProgramSectionsDao extends AbstractDao<ProgramSections, Long> {

    public static final String TABLENAME = "program_sections";

    /**
     * Properties of entity ProgramSections.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and the column name; the ordinal must equal the column's position in createTable.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ProgramId = new Property(1, long.class, "programId", false, "program_id");
        public final static Property Header = new Property(2, String.class, "header", false, "header");
        public final static Property Passage = new Property(3, String.class, "passage", false, "passage");
        public final static Property Ordering = new Property(4, int.class, "ordering", false, "ordering");
    }

    public ProgramSectionsDao(DaoConfig config) {
        super(config);
    }
    
    public ProgramSectionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists only adds the IF NOT EXISTS clause; with false, creating a table that
        // already exists makes execSQL fail.
        db.execSQL("CREATE TABLE " + constraint + "\"program_sections\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"program_id\" INTEGER NOT NULL ," + // 1: programId
                "\"header\" TEXT," + // 2: header
                "\"passage\" TEXT," + // 3: passage
                "\"ordering\" INTEGER NOT NULL );"); // 4: ordering
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"program_sections\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgramSections entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getProgramId());
         
        String header = entity.getHeader();
        // After clearBindings a skipped parameter stays NULL, so a null header is stored as SQL
        // NULL, which the nullable TEXT column allows.
        if (header != null) {
            stmt.bindString(3, header);
        }
         
        String passage = entity.getPassage();
        if (passage != null) {
            stmt.bindString(4, passage);
        }
        stmt.bindLong(5, entity.getOrdering());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgramSections entity) {
        // Twin of the DatabaseStatement overload for Android's own statement type; both must bind
        // the same values at the same indices.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getProgramId());
         
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(3, header);
        }
         
        String passage = entity.getPassage();
        if (passage != null) {
            stmt.bindString(4, passage);
        }
        stmt.bindLong(5, entity.getOrdering());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public ProgramSections readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which is not 0 when the
        // row also carries columns of another table; header and passage read back as null when
        // their column is NULL.
        ProgramSections entity = new ProgramSections( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // programId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // header
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // passage
            cursor.getInt(offset + 4) // ordering
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProgramSections entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setProgramId(cursor.getLong(offset + 1));
        entity.setHeader(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPassage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrdering(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProgramSections entity, long rowId) {
        // The rowid SQLite returns after the insert equals _id, because an INTEGER PRIMARY KEY
        // column is the rowid; it is written back to the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProgramSections entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProgramSections entity) {
        // id is a primitive long with no unset state, so this method cannot tell whether a key
        // exists and throws on every call, including calls made by AbstractDao.save.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
