/*
 * Result of loading the workouts for one modality in sectioned form. It holds headers and a
 * string-keyed map of workout lists, tagged with the job id and modality id that identify which
 * load produced them.
 */
package com.elrirel.ui.main.coaching.event;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.Workout;

import java.util.HashMap;
import java.util.List;

public class WorkoutListLoadedEvent {

    /**
     * These two values only label the result; nothing in this class compares them or checks them
     * for null.
     */
    private String jobId;
    private long modalityId;
    private final List<BaseSectionAdapter.Header> listDataHeaders;
    /**
     * Final references, but the map and its lists remain mutable and are returned without copying.
     */
    private final HashMap<String, List<Workout>> listChildData;

    public WorkoutListLoadedEvent(String jobId, long modalityId, List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Workout>> listChildData) {
        this.jobId = jobId;
        this.modalityId = modalityId;
        this.listDataHeaders = listDataHeaders;
        this.listChildData = listChildData;
    }

    public String getJobId() {
        return jobId;
    }

    public List<BaseSectionAdapter.Header> getListDataHeaders() {
        return listDataHeaders;
    }

    public HashMap<String, List<Workout>> getListChildData() {
        return listChildData;
    }

    public long getModalityId() {
        return modalityId;
    }
}
