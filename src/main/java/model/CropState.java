package model;

/**
 * The editor's slice: the input file, the slice bounds and the saved play position, all times in
 * milliseconds.
 */
public class CropState {
    public String inputPath;
    public int startTime;
    public int endTime;
    public int savedPosition;
}
