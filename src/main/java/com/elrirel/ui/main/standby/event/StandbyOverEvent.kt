/*
 * An empty class with no members or state, so each instance carries no data beyond its type.
 */
package com.elrirel.ui.main.standby.event

class StandbyOverEvent
