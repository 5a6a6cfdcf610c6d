package content;

import chapters.ChapterItem;

/** The notes chapter under the name ChaptersFragment uses. */
public class Chapter extends ChapterItem {
    public Chapter(int imageRes, String title, String path) {
        super(imageRes, title, path);
    }
}
