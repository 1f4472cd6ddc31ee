/*
 * Turns the mixes array of id-only objects into a plain array of id strings.
 */
package com.elrirel.model.response;

public class DeletedMixResponse extends BaseResponse{

    private MixId[] mixes;

    /**
     * Copies each id in order into an array of the same length; throws if mixes is null.
     */
    public String[] getMixes(){
        final String[] ids = new String[mixes.length];
        for(int i = 0; i < mixes.length; i++){
            ids[i] = mixes[i].id;
        }
        return ids;
    }

    public static final class MixId{
        private String id;
    }
}
