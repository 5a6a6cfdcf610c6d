// Stand-in for AndroidX preference's list-preference dialog: the chosen entry and the pending button.
package app.dialog;

public class SingleChoiceDialog {

    public int selectedIndex;
    public int pendingIndex;
}
