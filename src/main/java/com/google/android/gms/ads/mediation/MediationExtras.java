package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/**
 * Targeting values handed to a mediation adapter; gender and child-directed state come as int
 * flags rather than enums, so callers must agree on the codes.
 */
public interface MediationExtras{
    /**
     * This method returns the birthday
     *
     * @return {@link Date}
     */
    Date getBirthday();

    /**
     * This method returns the gender
     *
     * @return gender int flag
     */
    int getGenderCode();

    /**
     * This method returns the location
     *
     * @return {@link Location}
     */
    Location getLocation();

    /**
     * This method returns the keywords
     *
     * @return Set of String
     */
    Set<String> getKeywords();

    /**
     * This method returns the child-directed tag
     *
     * @return int flag
     */
    int getTagForChildDirected();

    boolean isDesignedForFamilies();

    boolean isTesting();
}
