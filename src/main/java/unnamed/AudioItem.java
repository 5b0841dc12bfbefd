package unnamed;

/**
 * A song on the device, as PickAudioActivity reads it from MediaStore.
 */
public class AudioItem {
    public String name;
    public String artist;
    public long albumId;
    /**
     * The file path that the preview plays and the picker returns.
     */
    public String path;
}
