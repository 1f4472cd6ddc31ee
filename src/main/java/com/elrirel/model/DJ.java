package com.elrirel.model;

/**
 * A DJ row of the legacy get_djs reply; only its type is used.
 */
public class DJ implements MyList {
}
