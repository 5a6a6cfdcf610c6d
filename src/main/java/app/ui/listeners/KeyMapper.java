/*
 * Maps an item to a key picked by kind: kinds 0 and 3 give a String from a FavoriteWord's word and
 * category ids, kind 2 gives a GlossaryHolder's position, and kind 1 or any other value gives the
 * FavoriteWord's id.
 */
package app.ui.listeners;


import java.util.function.Function;

import app.model.FavoriteWord;

public final class KeyMapper implements Function {

    public final int kind;

    public KeyMapper(int selection) {
        kind = selection;
    }

    /**
     * Both andThen and compose only pass through to the interface defaults.
     */
    public final Function andThen(Function after) {

        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object target) {
        switch(kind)
        {
            case 0:
            {
                FavoriteWord link = (FavoriteWord)target;
                // Word 12 in category 3 gives "12:3", so two links to the same word and category
                // share one key whatever their ids.
                return link.word_id + ":" + link.category_id;
            }
            case 1:
            {      FavoriteWord link = (FavoriteWord)target;
                return link.id;}
            case 2:
            {return ((GlossaryHolder)target).position;}
            case 3:
            {FavoriteWord link = (FavoriteWord)target;
                 return link.word_id + ":" + link.category_id;}
            default:
            {
                FavoriteWord link = (FavoriteWord)target;
                return link.id;
            }}
    }

    public final Function compose(Function before) {

        return Function.super.compose(before);
    }
}
