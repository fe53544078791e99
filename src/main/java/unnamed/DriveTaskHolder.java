package unnamed;

/**
 * Work of the drive screen (a DriveActivity) posted to run later.
 */
public abstract class DriveTaskHolder {
    public Object activity;

    public abstract void queryThumbnail();

    public static String toJson(java.util.List list) {
        // Raw list serialized with the shared Gson; the element types decide the output.
        return GsonProvider.toJson(list);
    }
}
