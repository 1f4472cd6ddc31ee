/*
 * Holds one partner program as a row of the programs table, with its product and display data,
 * list position, coach id, completed share and start date. Objects come from ProgramDao, which
 * attaches them to a DaoSession through __setDaoSession, or from fromResponse when a program sent
 * by the server is copied. Once attached, getCoach loads the linked Coach lazily through that
 * session, and delete, refresh and update hand the object to ProgramDao. It also serves as a grid
 * item, giving its name as title and its id as object id.
 */
package com.elrirel.model.tables;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.response.fit_strength.partner_program.PartnerProgram;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "programs": a partner training program. available is true once the user
 * may follow it; complete is the completed share in percent.
 */
public class Program implements BaseSectionAdapter.GridSectionObject {

    private long id;
    private String productId;
    private String name;
    private String image;
    private int weeks;
    private String goal;
    private String level;
    private String equipment;
    private String video;
    private boolean available;
    private String description;
    private String purchaseImage;
    private float price;
    private int ordering;
    private long coachId;
    private int complete;
    /**
     * Null when no start is known, as in objects made by fromResponse; ProgramDao stores it as
     * milliseconds in the start_date column.
     */
    private java.util.Date startDate;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProgramDao myDao;

    /**
     * The coach last loaded or set; it is current only while coach__resolvedKey equals coachId.
     */
    private Coach coach;
    /**
     * The coachId that the coach field was loaded for, or null before the first resolve; being
     * transient, it is not kept when the object is serialized.
     */
    private transient Long coach__resolvedKey;

    public Program() {
    }

    public Program(long id, String productId, String name, String image, int weeks, String goal, String level, String equipment, String video, boolean available, String description, String purchaseImage, float price, int ordering, long coachId, int complete, java.util.Date startDate) {
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.image = image;
        this.weeks = weeks;
        this.goal = goal;
        this.level = level;
        this.equipment = equipment;
        this.video = video;
        this.available = available;
        this.description = description;
        this.purchaseImage = purchaseImage;
        this.price = price;
        this.ordering = ordering;
        this.coachId = coachId;
        this.complete = complete;
        this.startDate = startDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPurchaseImage() {
        return purchaseImage;
    }

    public void setPurchaseImage(String purchaseImage) {
        this.purchaseImage = purchaseImage;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public long getCoachId() {
        return coachId;
    }

    public void setCoachId(long coachId) {
        this.coachId = coachId;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    /** To-one relationship, resolved on first access. */
    public Coach getCoach() {
        // Reloads whenever coachId has changed since the last resolve. For example, after
        // setCoachId(7) on an object resolved for coach 3, the next call loads coach 7. A detached
        // object throws instead of loading.
        long __key = this.coachId;
        if (coach__resolvedKey == null || !coach__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CoachDao targetDao = daoSession.getCoachDao();
            // The load runs outside the lock, and only the two fields are set together under it,
            // so coach and its resolved key stay in step.
            Coach coachNew = targetDao.load(__key);
            synchronized (this) {
                coach = coachNew;
                coach__resolvedKey = __key;
            }
        }
        return coach;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCoach(Coach coach) {
        // Rejects null because coachId is a primitive long and the column is NOT NULL, so there is
        // no value for a missing coach.
        if (coach == null) {
            throw new DaoException("To-one property 'coachId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.coach = coach;
            // Takes coachId and the resolved key from the given coach, so a later getCoach returns
            // it without a database load.
            coachId = coach.getId();
            coach__resolvedKey = coachId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession; an object made with a constructor has none until
        // ProgramDao attaches it.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the object: myDao becomes null, and delete, refresh and update
        // then throw.
        myDao = daoSession != null ? daoSession.getProgramDao() : null;
    }

    /**
     * Copies a program sent by the server. order is its position in the program list. Completion
     * and start date are not part of the list and are set from the program details.
     */
    public static Program fromResponse(PartnerProgram program, int order) {
        // ordering comes from the order argument, complete starts at 0 and startDate at null. The
        // server program must carry a trainer, because that trainer's id becomes coachId.
        return new Program(program.getId(), program.getProductId(), program.getName(), program.getImage(),
                program.getWeeks(), program.getGoal(), program.getLevel(), program.getEquipment(), program.getVideo(),
                program.isAvailable(), program.getDescription(), program.getPurchaseImage(), program.getPrice(), order,
                program.getTrainer().getId(), 0, null);
    }

    /**
     * The name, as shown as a title.
     */
    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getObjectId() {
        // Decimal text of the row id, so id 12 gives "12".
        return String.valueOf(id);
    }

    @Override
    public boolean isEnabled() {
        // Every program is shown as enabled, whatever available holds.
        return true;
    }

    @Override
    public String getSectionName() {
        // Programs give no section name and no bpm value.
        return "";
    }

    @Override
    public String getBpm() {
        return null;
    }
}
