/*
 * Plays games through the real buttons and timer. Each test starts a game with play(), answers
 * with rightButton or wrongButton, and advances the main looper to reach time-outs. The operator
 * test instead sets the question fields directly and calls checkAnswer, so that an exact equation
 * is judged.
 */
package sala.x9.mathgame.numberseasaylear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.TextView;

import app.screens.fragments.EndGameFragment;
import app.screens.fragments.PlayGameFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The game: questions, answers, time out, pause and resume. */
public class GameTest extends AppTest {

    @Test
    public void eachRoundShowsANewQuestionWithFourChoices() {
        PlayGameFragment game = play();
        // Twelve right answers in a row. Each one must bring the next question number and a fresh
        // set of four distinct choices.
        for (int round = 1; round <= 12; round++) {
            assertEquals(String.valueOf(round), game.questionNumberText.getText().toString());
            assertEquals("level " + game.level, game.levelText.getText().toString());
            TextView[] parts = {game.operand1Text, game.operatorText, game.operand2Text, game.resultText};
            for (int i = 0; i < parts.length; i++) {
                // Only the hidden part shows "?", and the other three show their values.
                assertEquals(i == game.hiddenPosition, parts[i].getText().toString().equals("?"));
            }
            Set<String> choices = new HashSet<>();
            for (Button button : new Button[]{game.answerButton1, game.answerButton2, game.answerButton3, game.answerButton4}) {
                choices.add(button.getText().toString());
            }
            assertEquals(4, choices.size());
            if (game.hiddenPosition == 1) {
                // A hidden operator always offers all four operators as its choices.
                assertEquals(new HashSet<>(Arrays.asList("+", "-", "x", "÷")), choices);
            }
            rightButton(game).performClick();
        }
        List<String> shown = game.usedEquations;
        // The first question plus one per right answer gives 13 equations, and the set check shows
        // that none came twice.
        assertEquals(13, shown.size());
        assertEquals(13, new HashSet<>(shown).size());
    }

    @Test
    public void rightAnswerPlaysWinAndWrongOneCostsTwenty() {
        PlayGameFragment game = play();
        // Keeps the players in use before the answer. A right answer must end both of them, so
        // afterwards the fields hold new players.
        MediaPlayer music = game.backgroundMusic, sound = game.winSound;
        rightButton(game).performClick();
        assertEquals(R.raw.win, shadowOf(game.winSound).getSourceResId());
        assertTrue(game.winSound.isPlaying());
        assertEquals("2", game.questionNumberText.getText().toString());
        assertEquals(State.END, shadowOf(music).getState());
        assertEquals(State.END, shadowOf(sound).getState());

        // Lets the timer bar run for a second, so the penalty is measured against a moving bar.
        idle(1000);
        int before = game.timerProgressBar.getProgress();
        String equation = game.usedEquations.get(1);
        sound = game.winSound;
        wrongButton(game).performClick();
        assertEquals(R.raw.loss, shadowOf(game.winSound).getSourceResId());
        assertEquals(State.END, shadowOf(sound).getState());
        // After the loss sound the same question stays: the number is still 2, the last used
        // equation is unchanged, and the bar is down by at least 20.
        idle(100);
        assertEquals("2", game.questionNumberText.getText().toString());
        assertEquals(equation, game.usedEquations.get(game.usedEquations.size() - 1));
        assertTrue(game.timerProgressBar.getProgress() <= before - 20);
    }

    @Test
    public void anyOperatorThatGivesTheResultIsRight() {
        PlayGameFragment game = play();
        // 2 + 2 = 4 with the operator hidden. "x" also gives 4, so it counts as right and the
        // question number moves to 2.
        ask(game, 2, "+", 2, 4);
        PlayGameFragment.checkAnswer(game, "x");
        assertEquals("2", game.questionNumberText.getText().toString());
        ask(game, 4, "-", 2, 2);
        // 4 ÷ 2 = 2, so this answer is right too.
        PlayGameFragment.checkAnswer(game, "÷");
        assertEquals("3", game.questionNumberText.getText().toString());
        ask(game, 5, "-", 2, 3);
        // 5 ÷ 2 is not 3, so this answer is wrong: the number stays at 3 and the penalty is 20.
        PlayGameFragment.checkAnswer(game, "÷");
        assertEquals("3", game.questionNumberText.getText().toString());
        assertEquals(20, game.penalty);
    }

    private static void ask(PlayGameFragment game, int operand1, String operator, int operand2, int result) {
        game.hiddenPosition = 1;
        game.operand1 = operand1;
        game.operatorSymbol = operator;
        game.operand2 = operand2;
        game.result = result;
    }

    @Test
    public void everyFifthAnswerRaisesLevelAndShortensTime() {
        PlayGameFragment game = play();
        // Seconds per question for levels 1 to 8. From level 7 on it stays at 3.
        int[] seconds = {12, 10, 8, 6, 5, 4, 3, 3};
        for (int level = 1; level <= seconds.length; level++) {
            assertEquals("level " + level, game.levelText.getText().toString());
            assertEquals(seconds[level - 1], game.secondsPerQuestion);
            // Five right answers move the game to the next level.
            for (int answer = 0; answer < 5; answer++) {
                rightButton(game).performClick();
            }
        }
    }

    @Test
    public void timeOutEndsGameWithLevelAndAnswered() {
        PlayGameFragment game = play();
        rightButton(game).performClick();
        rightButton(game).performClick();
        // Level 1 allows 12 seconds. At 11 s the game still shows; by 12.1 s the result screen
        // shows level 1 and the 2 answers given.
        idle(11_000);
        assertEquals(game, shown());
        idle(1_100);
        EndGameFragment result = (EndGameFragment) shown();
        assertEquals("1", result.endLevelText.getText().toString());
        assertEquals("2", result.endScoreText.getText().toString());
    }

    @Test
    public void leavingPausesSoundAndTimerAndComingBackRestartsThem() {
        PlayGameFragment game = play();
        assertTrue(game.backgroundMusic.isPlaying());
        host.pause();
        assertFalse(game.backgroundMusic.isPlaying());
        // While paused, 30 seconds pass without the time limit ending the game.
        idle(30_000);
        assertEquals(game, shown());

        host.resume();
        assertTrue(game.backgroundMusic.isPlaying());
        // After resuming, the limit runs again and ends the game between 11 and 12.1 seconds.
        idle(11_000);
        assertEquals(game, shown());
        idle(1_100);
        assertTrue(shown() instanceof EndGameFragment);
    }
}
