/*
 * Maps Program objects to rows of the programs table for greenDAO and loads them together with
 * their Coach. bindValues writes an object's 17 fields into a statement and readEntity reads them
 * back from a cursor, both in the column order of createTable and Properties. Objects loaded while
 * a session is set receive it through attachEntity, which lets getCoach and the active operations
 * on Program work. The deep methods run one SELECT that left-joins coaches, read the program
 * columns of each row first and the coach columns after them, then pass the coach to
 * Program.setCoach.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "programs".
*/
public class ProgramDao extends AbstractDao<Program, Long> {

    public static final String TABLENAME = "programs";

    /**
     * Properties of entity Program.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "product_id");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Image = new Property(3, String.class, "image", false, "image");
        public final static Property Weeks = new Property(4, int.class, "weeks", false, "weeks");
        public final static Property Goal = new Property(5, String.class, "goal", false, "goal");
        public final static Property Level = new Property(6, String.class, "level", false, "level");
        public final static Property Equipment = new Property(7, String.class, "equipment", false, "equipment");
        public final static Property Video = new Property(8, String.class, "video", false, "video");
        public final static Property Available = new Property(9, boolean.class, "available", false, "available");
        public final static Property Description = new Property(10, String.class, "description", false, "description");
        public final static Property PurchaseImage = new Property(11, String.class, "purchaseImage", false, "purchase_image");
        public final static Property Price = new Property(12, float.class, "price", false, "price");
        public final static Property Ordering = new Property(13, int.class, "ordering", false, "ordering");
        public final static Property CoachId = new Property(14, long.class, "coachId", false, "coach_id");
        public final static Property Complete = new Property(15, int.class, "complete", false, "complete");
        public final static Property StartDate = new Property(16, java.util.Date.class, "startDate", false, "start_date");
    }

    /**
     * Set only by the two-argument constructor; attachEntity and every deep load read it, so those
     * need a DAO built with a session.
     */
    private DaoSession daoSession;

    /**
     * SELECT text for deep loads, built on first use by getSelectDeep and then reused.
     */
    private String selectDeep;

    public ProgramDao(DaoConfig config) {
        super(config);
    }
    
    public ProgramDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are NOT NULL, while String and Date columns may be NULL,
        // which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"programs\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"product_id\" TEXT," + // 1: productId
                "\"name\" TEXT," + // 2: name
                "\"image\" TEXT," + // 3: image
                "\"weeks\" INTEGER NOT NULL ," + // 4: weeks
                "\"goal\" TEXT," + // 5: goal
                "\"level\" TEXT," + // 6: level
                "\"equipment\" TEXT," + // 7: equipment
                "\"video\" TEXT," + // 8: video
                "\"available\" INTEGER NOT NULL ," + // 9: available
                "\"description\" TEXT," + // 10: description
                "\"purchase_image\" TEXT," + // 11: purchaseImage
                "\"price\" REAL NOT NULL ," + // 12: price
                "\"ordering\" INTEGER NOT NULL ," + // 13: ordering
                "\"coach_id\" INTEGER NOT NULL ," + // 14: coachId
                "\"complete\" INTEGER NOT NULL ," + // 15: complete
                "\"start_date\" INTEGER);"); // 16: startDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"programs\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Program entity) {
        // Clears bindings first, so each null String or Date stays unbound and is stored as SQL
        // NULL rather than a value left from the previous row.
        stmt.clearBindings();
        // Statement parameters are 1-based, one above the Properties ordinals; for example,
        // parameter 17 is start_date, whose ordinal is 16.
        stmt.bindLong(1, entity.getId());
         
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getWeeks());
         
        String goal = entity.getGoal();
        if (goal != null) {
            stmt.bindString(6, goal);
        }
         
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(7, level);
        }
         
        String equipment = entity.getEquipment();
        if (equipment != null) {
            stmt.bindString(8, equipment);
        }
         
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(9, video);
        }
        // SQLite has no boolean type, so available is stored as 1 or 0.
        stmt.bindLong(10, entity.getAvailable() ? 1L: 0L);
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
         
        String purchaseImage = entity.getPurchaseImage();
        if (purchaseImage != null) {
            stmt.bindString(12, purchaseImage);
        }
        // The float price is widened to double for the REAL column.
        stmt.bindDouble(13, entity.getPrice());
        stmt.bindLong(14, entity.getOrdering());
        stmt.bindLong(15, entity.getCoachId());
        stmt.bindLong(16, entity.getComplete());
         
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            // The date is stored as milliseconds since the epoch, and readEntity turns it back
            // into a Date.
            stmt.bindLong(17, startDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Program entity) {
        // Makes the same bindings as the DatabaseStatement version above; when a column is added
        // or moved, both must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
         
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getWeeks());
         
        String goal = entity.getGoal();
        if (goal != null) {
            stmt.bindString(6, goal);
        }
         
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(7, level);
        }
         
        String equipment = entity.getEquipment();
        if (equipment != null) {
            stmt.bindString(8, equipment);
        }
         
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(9, video);
        }
        stmt.bindLong(10, entity.getAvailable() ? 1L: 0L);
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(11, description);
        }
         
        String purchaseImage = entity.getPurchaseImage();
        if (purchaseImage != null) {
            stmt.bindString(12, purchaseImage);
        }
        stmt.bindDouble(13, entity.getPrice());
        stmt.bindLong(14, entity.getOrdering());
        stmt.bindLong(15, entity.getCoachId());
        stmt.bindLong(16, entity.getComplete());
         
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(17, startDate.getTime());
        }
    }

    @Override
    protected final void attachEntity(Program entity) {
        // Runs the base attach first, then hands the object this DAO's session; with the
        // one-argument constructor that session is null and the object stays detached.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor: 0 for plain queries and
        // also for deep rows, where the coach columns follow.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Program readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+16 in Properties order. A NULL String column gives null
        // and a NULL start_date gives a null Date, while available is true for any non-zero value.
        Program entity = new Program( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.getInt(offset + 4), // weeks
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // goal
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // equipment
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // video
            cursor.getShort(offset + 9) != 0, // available
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // description
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // purchaseImage
            cursor.getFloat(offset + 12), // price
            cursor.getInt(offset + 13), // ordering
            cursor.getLong(offset + 14), // coachId
            cursor.getInt(offset + 15), // complete
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)) // startDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Program entity, int offset) {
        // Refills an existing object in place, using the same column rules as the readEntity
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeeks(cursor.getInt(offset + 4));
        entity.setGoal(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEquipment(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvailable(cursor.getShort(offset + 9) != 0);
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPurchaseImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrice(cursor.getFloat(offset + 12));
        entity.setOrdering(cursor.getInt(offset + 13));
        entity.setCoachId(cursor.getLong(offset + 14));
        entity.setComplete(cursor.getInt(offset + 15));
        entity.setStartDate(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Program entity, long rowId) {
        // Gives the object the row id SQLite assigned, so later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Program entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Program entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // The result looks like SELECT T.<program columns>,T0.<coach columns> FROM programs T
            // LEFT JOIN coaches T0 ON T."coach_id"=T0."_id" followed by a space.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCoachDao().getAllColumns());
            builder.append(" FROM programs T");
            // A LEFT JOIN keeps programs whose coach_id matches no coach; for those rows the coach
            // columns come back NULL.
            builder.append(" LEFT JOIN coaches T0 ON T.\"coach_id\"=T0.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Program loadCurrentDeep(Cursor cursor, boolean lock) {
        // lock tells loadCurrent whether to lock the identity scope itself; loadAllDeepFromCursor
        // passes false because it already holds that lock.
        Program entity = loadCurrent(cursor, 0, lock);
        // Coach columns start right after the program columns: with 17 program columns, the first
        // coach column is at index 17.
        int offset = getAllColumns().length;

        Coach coach = loadCurrentOther(daoSession.getCoachDao(), cursor, offset);
         // When the row yields no coach, the relation is left unresolved, so a later getCoach
         // loads it through the session.
         if(coach != null) {
            entity.setCoach(coach);
        }

        return entity;    
    }

    public Program loadDeep(Long key) {
        // This lookup applies only to a single-column primary key, which _id is.
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a condition on T."_id" with a ? placeholder, so the key is passed as a bound
        // argument; for key 42 that argument is "42".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row for the key throws IllegalStateException
            // naming the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Program objects. */
    public List<Program> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count; an empty cursor returns it empty without touching
        // the identity scope.
        int count = cursor.getCount();
        List<Program> list = new ArrayList<Program>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locks the identity scope once for the whole loop and reserves room for count
                // entries; the finally block unlocks it even if a row fails to load.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // lock is false because this method already holds the identity scope lock.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<Program> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor after reading, whether or not the read succeeds.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Program> queryDeep(String where, String... selectionArg) {
        // where is appended right after the SELECT's trailing space, so it must begin with WHERE
        // or another clause and refer to columns through the T and T0 aliases. selectionArg fills
        // its ? placeholders in order, as in queryDeep("WHERE T.\"available\"=?", "1").
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
