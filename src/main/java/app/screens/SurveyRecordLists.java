/*
 * Static, process-wide holders for one search's records, laid out as parallel lists with one list
 * per column. Because they are static, their contents outlive any single screen until something
 * clears them. Code that fills a new set must clear every list of that set first, or old and new
 * records mix at the same indices.
 */
package app.screens;

import java.util.ArrayList;

/**
 * Records of a village without resurvey, read by ShowResultinList: the ror1b* lists for ROR-1B
 * (khata), the others for Adangal. Index i of every list in a set belongs to the same record, so
 * a set is filled together before ShowResultinList starts.
 */
public class SurveyRecordLists {
    /**
     * ArrayList is not synchronized, so filling these on one thread while reading them on another
     * needs outside locking.
     */
    public static ArrayList<String> ror1bNames = new ArrayList<>();
    public static ArrayList<String> ror1bFatherNames = new ArrayList<>();
    public static ArrayList<String> ror1bKhataNos = new ArrayList<>();
    public static ArrayList<String> ror1bSurveyNos = new ArrayList<>();
    public static ArrayList<String> ror1bExtents = new ArrayList<>();
    public static ArrayList<String> ror1bLandClasses = new ArrayList<>();
    public static ArrayList<String> ror1bLandEnjoyments = new ArrayList<>();
    public static ArrayList<String> ror1bDates = new ArrayList<>();
    /**
     * From here on the lists form the Adangal set; their sizes must match each other but need not
     * match the ror1b lists.
     */
    public static ArrayList<String> occupantNames = new ArrayList<>();
    public static ArrayList<String> pattadarNames = new ArrayList<>();
    public static ArrayList<String> khataNos = new ArrayList<>();
    public static ArrayList<String> surveyNos = new ArrayList<>();
    public static ArrayList<String> fullExtents = new ArrayList<>();
    public static ArrayList<String> landClassifications = new ArrayList<>();
    public static ArrayList<String> enjoymentNatures = new ArrayList<>();
    public static ArrayList<String> cultivatableLands = new ArrayList<>();
    public static ArrayList<String> uncultivatedLands = new ArrayList<>();
    public static ArrayList<String> landNatures = new ArrayList<>();
    public static ArrayList<String> taxes = new ArrayList<>();
    public static ArrayList<String> remarks = new ArrayList<>();
    public static ArrayList<String> waterSources = new ArrayList<>();
    public static ArrayList<String> ayakatExtents = new ArrayList<>();
    public static ArrayList<String> occupantExtents = new ArrayList<>();
}
