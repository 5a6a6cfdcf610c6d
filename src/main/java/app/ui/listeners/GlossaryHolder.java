/*
 * Pairs a Glossary entry with its list position, which KeyMapper kind 2 uses as the key.
 */
package app.ui.listeners;

import com.garnero.digital_electronics.glossary.Glossary;

public final class GlossaryHolder {

        public Glossary glossary;
        public int position;

}
