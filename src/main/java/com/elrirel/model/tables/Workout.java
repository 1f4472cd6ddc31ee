/*
 * Holds one workout row mapped by greenDAO, together with its related rows, and can be passed
 * between Android components as a Parcelable. Scalar columns live in public fields with plain
 * accessors. Related entities (modality, segments, instruction and tip points, mixes, equipment,
 * body parts, moves, strengths) load lazily through the attached DaoSession on first access and
 * stay cached until the matching reset method clears them. __setDaoSession must run before any
 * lazy getter or before delete, refresh or update, or those calls throw DaoException. Parcelling
 * writes the scalars and any cached relations in one fixed order that the Parcel constructor reads
 * back, but never the session.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrirel.base.adapter.BaseSectionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Meets the grid section contract by exposing name as both title and section name, the header
 * image as the image, and the id as the object id.
 */
public class Workout implements BaseSectionAdapter.GridSectionObject, Parcelable {
    /************************************************************
     ** CONSTANTS
     ************************************************************/

    @interface Intensity {
    }

    /**
     * Level and intensity labels kept as plain strings; since intensity is a String field, compare
     * it with these using equals, not ==.
     */
    public static final String BEGINNER = "Beginner";
    public static final String INTERMEDIATE = "Intermediate";
    public static final String ADVANCED = "Advanced";
    public static final String LOW = "Low";
    public static final String MEDIUM = "Medium";
    public static final String HIGH = "High";
    /************************************************************
     ** FIELDS
     ************************************************************/
    public long id;
    /**
     * Foreign key of the to-one modality; getModality compares it with modality__resolvedKey to
     * decide whether the cached Modality must be reloaded.
     */
    public long modalityId;
    public String modalityName;
    public String name;
    public int timeMinutes;
    public int caloriesBurned;
    public String description;
    public String graphImage;
    public String headerImage;
    /**
     * Free text; the setter accepts any string, not only the intensity labels above.
     */
    public String intensity;
    public int trainerId;
    public String trainerName;
    public String trainerImage;
    public boolean isFavorite;
    public String goal;
    /**
     * isNew compares this with the current time in whole seconds, so it must hold epoch seconds
     * rather than milliseconds.
     */
    public long newUntilDate;
    public boolean isCompleted;
    public boolean multifunctional;
    public int hasLockedMixes;
    public String trainerInstagram;
    public boolean weeklyChoice;
    public boolean isCardio;
    public String note;
    public String endingMessage;

    /** to-one relationship, resolved on first access */
    Modality modality;
    /**
     * Modality id that the cached modality was loaded for; null means nothing is loaded yet. It is
     * transient and not parcelled, so it is null again after unparcelling.
     */
    private transient Long modality__resolvedKey;

    /** to-many relationship, resolved on first access (and after reset) */
    private List<Segment> segmentList;
    /**
     * Each relation list is null until its getter queries it, and its reset method sets it back to
     * null; a non-null empty list counts as loaded.
     */
    private List<WorkoutInstructionPoints> iPoints;
    private List<WorkoutTipPoints> tPoints;
    private List<Mix> mixes;

    private List<Equipment> eqipment;
    private List<BodyPart> bodyParts;
    private List<Move> moves;
    private List<Strength> strengths;

    /**
     * Used for active entity operations.
     */
    private transient WorkoutDao myDao;

    public String programname;
    public Long programId;
    /**
     * Together with myDao this links the entity to the database; both are transient and are set
     * only through __setDaoSession.
     */
    private transient DaoSession daoSession;

    public Workout() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getModalityId() {
        return modalityId;
    }

    public void setModalityId(long modalityId) {
        this.modalityId = modalityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTimeMinutes() {
        return timeMinutes;
    }

    public void setTimeMinutes(int timeMinutes) {
        this.timeMinutes = timeMinutes;
    }

    public int getCaloriesBurned() {
        return caloriesBurned;
    }

    public void setCaloriesBurned(int caloriesBurned) {
        this.caloriesBurned = caloriesBurned;
    }

    /**
     * The Integer overload unboxes, so passing null throws NullPointerException.
     */
    public void setCaloriesBurned(Integer caloriesBurned) {
        this.caloriesBurned = caloriesBurned;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGraphImage() {
        return graphImage;
    }

    public void setGraphImage(String graphImage) {
        this.graphImage = graphImage;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getIntensity() {
        return intensity;
    }

    public void setIntensity(String intensity) {
        this.intensity = intensity;
    }

    public int getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(int trainerId) {
        this.trainerId = trainerId;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getTrainerImage() {
        return trainerImage;
    }

    public void setTrainerImage(String trainerImage) {
        this.trainerImage = trainerImage;
    }

    @Override
    public String getObjectId() {
        // Decimal form of the row id; for example, id 42 gives "42".
        return String.valueOf(getId());
    }

    @Override
    public String getBpm() {
        // Always null for a workout.
        return null;
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getImage() {
        return getHeaderImage();
    }

    @Override
    public String getSectionName() {
        return getName();
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public Modality getModality() {
        // Reloads when nothing is cached or when modalityId changed since the last load; for
        // example, changing modalityId from 3 to 5 makes the next call load id 5. The query runs
        // outside the lock, and only the assignment of the object and its key is synchronized, so
        // both are set together.
        long __key = this.modalityId;
        if (modality__resolvedKey == null || !modality__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Modality modalityNew = daoSession.getModalityDao().load(__key);
            synchronized (this) {
                modality = modalityNew;
            	modality__resolvedKey = __key;
            }
        }
        return modality;
    }

    public void setModality(Modality modality) {
        // Null is rejected because modalityId is a primitive column that cannot hold an absent
        // key.
        if (modality == null) {
            throw new DaoException("To-one property 'modalityId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.modality = modality;
            modalityId = modality.getId();
            // Recording the key here lets the next getModality return this object without a
            // database load.
            modality__resolvedKey = modalityId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Segment> getSegmentList() {
        if (segmentList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock; if another thread stored a list in the meantime,
            // the inner check keeps that list and drops this result.
            List<Segment> segmentListNew = daoSession.getSegmentDao()._queryWorkout_SegmentList(id);
            synchronized (this) {
                if(segmentList == null) {
                    segmentList = segmentListNew;
                }
            }
        }
        return segmentList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSegmentList() {
        // This only clears the cache; the next getSegmentList call needs an attached session to
        // load again.
        segmentList = null;
    }

    /**
     * Clears the cached tip points, so getTPoints and getAllPointsSortedByTime query them again.
     */
    public synchronized void resetTPoints() {
        tPoints = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Delegates to the Workout DAO bound in __setDaoSession; myDao is null once the entity is
        // detached.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public List<Mix> getMixes() {
        if (mixes == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Loads mixes by this workout's id. As with the other to-many getters, the loaded list
            // is reused until resetMixes.
            List<Mix> mixesNew = daoSession.getMixDao()._queryWorkout_Mixes(id);
            synchronized (this) {
                if(mixes == null) {
                    mixes = mixesNew;
                }
            }
        }
        return mixes;
    }

    public synchronized void resetMixes() {
        mixes = null;
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Interface methods:

    @Override
    public boolean isEnabled() {
        // Always true for every workout.
        return true;
    }

    public List<Point> getAllPointsSortedByTime() {
        // Sized to hold both lists. The loop is a two-way merge that takes the earlier head each
        // step, so the output is ordered only if each source list is already ordered by start
        // time.
        List<Point> result = new ArrayList<>(getIPoints().size() + getTPoints().size());

        int iPos = 0;
        int tPos = 0;
        // Runs until both cursors reach the end. Only the first getIPoints or getTPoints call can
        // touch the database and throw when detached; later calls return the cached list.
        while (iPos < getIPoints().size() || tPos < getTPoints().size()) {
            if (tPos < getTPoints().size()) {
                if (iPos < getIPoints().size()) {
                    // The strict less-than puts a tip point first on a tie. For example,
                    // instruction starts 10 and 30 with tip starts 10 and 20 give tip 10,
                    // instruction 10, tip 20, instruction 30.
                    if (getIPoints().get(iPos).getStartTime() < getTPoints().get(tPos).getStartTime()) {
                        result.add(getIPoints().get(iPos++));
                    } else {
                        result.add(getTPoints().get(tPos++));
                    }
                } else {
                    // The instruction points are used up, so the remaining tips are drained.
                    result.add(getTPoints().get(tPos++));
                }
            } else {
                // The tip points are used up, so the remaining instruction points are drained.
                result.add(getIPoints().get(iPos++));
            }
        }

        return result;
    }

    public long getNewUntilDate() {
        return newUntilDate;
    }

    public void setNewUntilDate(long newUntilDate) {
        this.newUntilDate = newUntilDate;
    }

    public boolean isNew() {
        // Integer division truncates milliseconds to whole seconds. For example, with newUntilDate
        // 1000 the workout is new at 999900 ms (999 < 1000) and no longer new at 1000000 ms (1000
        // is not < 1000).
        long currentTime = System.currentTimeMillis() / 1000;
        return currentTime < newUntilDate;
    }

    /************************************************************
     ** TO MANY RESOLVERS
     ************************************************************/

    public List<WorkoutInstructionPoints> getIPoints() {
        if (iPoints == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query is keyed by this entity's id, so id must be set before the first call or
            // the wrong rows are cached.
            List<WorkoutInstructionPoints> iPointsNew = daoSession.getWorkoutInstructionPointsDao()._queryWorkout_IPoints(id);
            synchronized (this) {
                if(iPoints == null) {
                    iPoints = iPointsNew;
                }
            }
        }
        return iPoints;
    }

    public synchronized void resetIPoints() {
        iPoints = null;
    }

    public List<WorkoutTipPoints> getTPoints() {
        if (tPoints == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Same lazy pattern as getIPoints; resetTPoints is what forces a reload.
            List<WorkoutTipPoints> tPointsNew = daoSession.getWorkoutTipPointsDao()._queryWorkout_TPoints(id);
            synchronized (this) {
                if(tPoints == null) {
                    tPoints = tPointsNew;
                }
            }
        }
        return tPoints;
    }

    public boolean getIsCompleted() {
        return this.isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public boolean getMultifunctional() {
        return this.multifunctional;
    }

    public void setMultifunctional(boolean multifunctional) {
        this.multifunctional = multifunctional;
    }

    public int getHasLockedMixes() {
        return this.hasLockedMixes;
    }

    public void setHasLockedMixes(int hasLockedMixes) {
        this.hasLockedMixes = hasLockedMixes;
    }

    public String getTrainerInstagram() {
        return this.trainerInstagram;
    }

    public void setTrainerInstagram(String trainerInstagram) {
        this.trainerInstagram = trainerInstagram;
    }

    public boolean getWeeklyChoice() {
        return this.weeklyChoice;
    }

    public void setWeeklyChoice(boolean weeklyChoice) {
        this.weeklyChoice = weeklyChoice;
    }

    public List<Equipment> getEqipment() {
        if (eqipment == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Cached until resetEqipment; the list is not persisted, so changes must go through
            // the Equipment entities.
            List<Equipment> eqipmentNew = daoSession.getEquipmentDao()._queryWorkout_Eqipment(id);
            synchronized (this) {
                if(eqipment == null) {
                    eqipment = eqipmentNew;
                }
            }
        }
        return eqipment;
    }

    public synchronized void resetEqipment() {
        eqipment = null;
    }

    public List<BodyPart> getBodyParts() {
        if (bodyParts == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<BodyPart> bodyPartsNew = daoSession.getBodyPartDao()._queryWorkout_BodyParts(id);
            synchronized (this) {
                if(bodyParts == null) {
                    bodyParts = bodyPartsNew;
                }
            }
        }
        return bodyParts;
    }

    public synchronized void resetBodyParts() {
        bodyParts = null;
    }

    public List<Move> getMoves() {
        if (moves == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Cached until resetMoves; needs an attached session only while the list is still
            // null.
            List<Move> movesNew = daoSession.getMoveDao()._queryWorkout_Moves(id);
            synchronized (this) {
                if(moves == null) {
                    moves = movesNew;
                }
            }
        }
        return moves;
    }

    public synchronized void resetMoves() {
        moves = null;
    }

    public List<Strength> getStrengths() {
        if (strengths == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // Cached until resetStrengths, following the same check, query, then locked store
            // order as the other relations.
            List<Strength> strengthsNew = daoSession.getStrengthDao()._queryWorkout_Strengths(id);
            synchronized (this) {
                if(strengths == null) {
                    strengths = strengthsNew;
                }
            }
        }
        return strengths;
    }

    public synchronized void resetStrengths() {
        strengths = null;
    }

    public String getModalityName() {
        return this.modalityName;
    }

    public void setModalityName(String modalityName) {
        this.modalityName = modalityName;
    }

    public boolean getIsCardio() {
        return this.isCardio;
    }

    public void setIsCardio(boolean isCardio) {
        this.isCardio = isCardio;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getEndingMessage() {
        return this.endingMessage;
    }

    public void setEndingMessage(String endingMessage) {
        this.endingMessage = endingMessage;
    }

    public String getProgramname() {
        return this.programname;
    }

    public void setProgramname(String programname) {
        this.programname = programname;
    }

    public Long getProgramId() {
        return this.programId;
    }

    /**
     * The primitive overload boxes the value and so can never store null; use the Long overload to
     * clear it.
     */
    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public void setProgramId(Long programId) {
        this.programId = programId;
    }

    /** Attaches this entity to a DAO session, or detaches it when the session is null. */
    public void __setDaoSession(DaoSession daoSession) {
        // Null detaches the entity: myDao becomes null, so delete, refresh, update and any
        // relation getter whose list is not yet loaded throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWorkoutDao() : null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * but not the other misaligns every later read. The session and the resolved modality key are
     * not restored, so the new instance is detached.
     */
    protected Workout(Parcel in) {
        id = in.readLong();
        modalityId = in.readLong();
        modalityName = in.readString();
        name = in.readString();
        timeMinutes = in.readInt();
        caloriesBurned = in.readInt();
        description = in.readString();
        graphImage = in.readString();
        headerImage = in.readString();
        intensity = in.readString();
        trainerId = in.readInt();
        trainerName = in.readString();
        trainerImage = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads as true.
        isFavorite = in.readByte() != 0;
        goal = in.readString();
        newUntilDate = in.readLong();
        isCompleted = in.readByte() != 0;
        multifunctional = in.readByte() != 0;
        hasLockedMixes = in.readInt();
        trainerInstagram = in.readString();
        weeklyChoice = in.readByte() != 0;
        isCardio = in.readByte() != 0;
        note = in.readString();
        endingMessage = in.readString();
        programname = in.readString();
        // readValue restores a null programId, which a plain readLong could not.
        programId = (Long) in.readValue(Long.class.getClassLoader());
        // The modality comes back, but modality__resolvedKey is still null, so getModality tries
        // to load it and throws on this detached copy.
        modality = in.readParcelable(Modality.class.getClassLoader());
        // A list written as null comes back null, so that relation stays unloaded. A list written
        // as empty comes back empty and counts as loaded.
        segmentList = in.createTypedArrayList(Segment.CREATOR);
        iPoints = in.createTypedArrayList(WorkoutInstructionPoints.CREATOR);
        tPoints = in.createTypedArrayList(WorkoutTipPoints.CREATOR);
        mixes = in.createTypedArrayList(Mix.CREATOR);
        eqipment = in.createTypedArrayList(Equipment.CREATOR);
        bodyParts = in.createTypedArrayList(BodyPart.CREATOR);
        moves = in.createTypedArrayList(Move.CREATOR);
        strengths = in.createTypedArrayList(Strength.CREATOR);
    }

    /**
     * Sets only the scalar columns; the session and relation caches stay null until
     * __setDaoSession and the getters run.
     */
    public Workout(long id, long modalityId, String modalityName, String name, int timeMinutes, int caloriesBurned,
            String description, String graphImage, String headerImage, String intensity, int trainerId,
            String trainerName, String trainerImage, boolean isFavorite, String goal, long newUntilDate,
            boolean isCompleted, boolean multifunctional, int hasLockedMixes, String trainerInstagram,
            boolean weeklyChoice, boolean isCardio, String note, String endingMessage, String programname,
            Long programId) {
        this.id = id;
        this.modalityId = modalityId;
        this.modalityName = modalityName;
        this.name = name;
        this.timeMinutes = timeMinutes;
        this.caloriesBurned = caloriesBurned;
        this.description = description;
        this.graphImage = graphImage;
        this.headerImage = headerImage;
        this.intensity = intensity;
        this.trainerId = trainerId;
        this.trainerName = trainerName;
        this.trainerImage = trainerImage;
        this.isFavorite = isFavorite;
        this.goal = goal;
        this.newUntilDate = newUntilDate;
        this.isCompleted = isCompleted;
        this.multifunctional = multifunctional;
        this.hasLockedMixes = hasLockedMixes;
        this.trainerInstagram = trainerInstagram;
        this.weeklyChoice = weeklyChoice;
        this.isCardio = isCardio;
        this.note = note;
        this.endingMessage = endingMessage;
        this.programname = programname;
        this.programId = programId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format shared with the Parcel constructor.
        dest.writeLong(id);
        dest.writeLong(modalityId);
        dest.writeString(modalityName);
        dest.writeString(name);
        dest.writeInt(timeMinutes);
        dest.writeInt(caloriesBurned);
        dest.writeString(description);
        dest.writeString(graphImage);
        dest.writeString(headerImage);
        dest.writeString(intensity);
        dest.writeInt(trainerId);
        dest.writeString(trainerName);
        dest.writeString(trainerImage);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeString(goal);
        dest.writeLong(newUntilDate);
        dest.writeByte((byte) (isCompleted ? 1 : 0));
        dest.writeByte((byte) (multifunctional ? 1 : 0));
        dest.writeInt(hasLockedMixes);
        dest.writeString(trainerInstagram);
        dest.writeByte((byte) (weeklyChoice ? 1 : 0));
        dest.writeByte((byte) (isCardio ? 1 : 0));
        dest.writeString(note);
        dest.writeString(endingMessage);
        dest.writeString(programname);
        // writeValue records the type with the value, which allows a null programId.
        dest.writeValue(programId);
        dest.writeParcelable(modality, flags);
        // Only relations already loaded are written and nothing is queried here, so parcelling
        // also works on detached entities.
        dest.writeTypedList(segmentList);
        dest.writeTypedList(iPoints);
        dest.writeTypedList(tPoints);
        dest.writeTypedList(mixes);
        dest.writeTypedList(eqipment);
        dest.writeTypedList(bodyParts);
        dest.writeTypedList(moves);
        dest.writeTypedList(strengths);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Lets Android rebuild Workout objects and arrays from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Creator<Workout> CREATOR = new Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel in) {
            return new Workout(in);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };
}
