/*
 * Static parallel lists, one column each of the resurveyed-village Adangal records, shared across
 * screens for the life of the process. A record is the set of values at the same index in all
 * nineteen lists, so a list filled or cleared on its own shifts every record after that point.
 */
package app.screens.appserver;

import java.util.ArrayList;

/**
 * Adangal records of a resurveyed village (LPM numbers), read by ShowResultinList. Index i of
 * every list belongs to the same record, so they are filled together before ShowResultinList
 * starts.
 */
public class AdangalRecordLists {
    /**
     * Every list starts empty, and all nineteen must hold the same number of entries once filled.
     */
    public static ArrayList<String> lpmNos = new ArrayList<>();
    public static ArrayList<String> totalExtents = new ArrayList<>();
    public static ArrayList<String> uniqueLandParcelIds = new ArrayList<>();
    public static ArrayList<String> wlSurveyNos = new ArrayList<>();
    public static ArrayList<String> landNatures = new ArrayList<>();
    public static ArrayList<String> subLandNatures = new ArrayList<>();
    public static ArrayList<String> landClasses = new ArrayList<>();
    public static ArrayList<String> subLandClasses = new ArrayList<>();
    public static ArrayList<String> landUsedNatures = new ArrayList<>();
    public static ArrayList<String> irrigationSources = new ArrayList<>();
    public static ArrayList<String> khataNos = new ArrayList<>();
    public static ArrayList<String> enjoyerNames = new ArrayList<>();
    public static ArrayList<String> enjoyerGuardians = new ArrayList<>();
    public static ArrayList<String> enjoyerExtents = new ArrayList<>();
    public static ArrayList<String> acquisitionRights = new ArrayList<>();
    public static ArrayList<String> pattadarNames = new ArrayList<>();
    public static ArrayList<String> guardianNames = new ArrayList<>();
    public static ArrayList<String> pattadarExtents = new ArrayList<>();
    public static ArrayList<String> remarksList = new ArrayList<>();
}
