/*
 * Pins the lengths of GameText's tables and the output of formatDay for day 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameTextTest {

    @Test
    public void tablesKeepTheLengthsTheirCommentsState() {
        assertEquals("第3日", GameText.formatDay(3));
        assertEquals(16, GameText.stratagemNames.length);
        assertEquals(16, GameText.stratagemDescriptions.length);
        assertEquals(6, GameText.challengeNames.length);
        assertEquals(6, GameText.challengeDescriptions.length);
        assertEquals(6, GameText.tacticSyllables.length);
        assertEquals(51, GameText.cityNames.length);
        assertEquals("", GameText.cityNames[0]);
        assertEquals(6, GameText.commandNames.length);
        // Every commandNames row must have 4 entries, and GameCanvas reads column 3 of row 5.
        for (int i = 0; i < GameText.commandNames.length; i++) {
            assertEquals(4, GameText.commandNames[i].length);
        }
        for (int i = 0; i < GameText.actionResults.length; i++) {
            // Every actionResults row has 5 entries except row 3, which has 8.
            assertEquals(i == 3 ? 8 : 5, GameText.actionResults[i].length);
        }
    }
}
