package binding;

import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the save-mock-test screen: save button, title field and the list of picked topics. */
public final class SaveMockTestBinding {
    public final ConstraintLayout root;
    public final Button saveButton;
    public final EditText titleInput;
    public final RecyclerView topicList;

    public SaveMockTestBinding(ConstraintLayout root, Button saveButton, EditText titleInput, RecyclerView topicList) {
        this.root = root;
        this.saveButton = saveButton;
        this.titleInput = titleInput;
        this.topicList = topicList;
    }
}
