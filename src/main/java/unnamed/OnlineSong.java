package unnamed;

/**
 * A Jamendo track: its name, its artist, the stream URL and the file URL.
 */
public class OnlineSong {
    public String name;
    public String artist_name;
    /**
     * The stream URL that Play previews; audiodownload is what Download saves.
     */
    public String audio;
    public String audiodownload;
}
