/*
 * Response body with a success flag and the list of tabs, read directly through public fields.
 */
package com.elrirel.model;

import java.util.ArrayList;

public class GetPersonalTabResponse {

    public boolean success;
    public ArrayList<Tabs> tabs;

}
