package unnamed;

/**
 * A saved mix, as MyAudioActivity reads it from MediaStore.
 */
public class AudioFile {
    /**
     * The row title; details fills the second line and path is what plays.
     */
    public String name;
    public String details;
    public String path;
}
