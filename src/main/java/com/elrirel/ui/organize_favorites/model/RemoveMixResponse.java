package com.elrirel.ui.organize_favorites.model;

/**
 * Holds the reply to removing a mix: a row count, the mix and list ids, a success flag and a
 * reason.
 */
public class RemoveMixResponse {

    public int rows_deleted;
    public String mix_id;
    public String list_id;
    public boolean success;
    /**
     * Has no accessor, so callers read the failure reason straight from this public field.
     */
    public String reason;

    public int getRows_deleted() {
        return rows_deleted;
    }

    public void setRows_deleted(int rows_deleted) {
        this.rows_deleted = rows_deleted;
    }

    public String getMix_id() {
        return mix_id;
    }

    public void setMix_id(String mix_id) {
        this.mix_id = mix_id;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
