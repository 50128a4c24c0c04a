/*
 * Runs a timed arithmetic quiz: each round builds a new equation, hides one of its four parts and
 * offers four choices on the answer buttons. The view-building a(LayoutInflater, ...) override
 * binds views, fonts, sounds and click listeners, then calls startNewRound. startNewRound fills
 * operand1, operand2, result and operatorSymbol through generateEquation, then sets hiddenPosition
 * and answerChoices. checkAnswer reads those same fields to judge a tapped answer: a right one
 * cancels the timer and starts the next round, and a wrong one plays a loss sound and adds to
 * penalty. Every five rounds level rises, which widens the number ranges and shortens
 * secondsPerQuestion, and reportResult passes level and the finished-question count to
 * MainActivity.
 */
package app.screens.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import sala.x9.mathgame.numberseasaylear.MainActivity;
import sala.x9.mathgame.numberseasaylear.R;

public class PlayGameFragment extends a.b.d.a.i {
    /**
     * Stays null until the first round; startNewRound then replaces it every round, so v, w and
     * onCorrectAnswer always act on the current question's timer.
     */
    public CountDownTimer countDownTimer = null;

    public int penalty = 0;
    public LinearLayout questionLayout, answerLayout;
    public int level = 1;
    public Button answerButton1, answerButton2, answerButton3, answerButton4;
    public TextView questionNumberText, levelText;
    public ProgressBar timerProgressBar;
    public TextView operand1Text, operand2Text, resultText, operatorText;
    public MediaPlayer winSound, backgroundMusic;
    public int questionCount = 0;
    public Animation shakeAnimation, zoomOutAnimation;
    /**
     * progressMax is recomputed each round from secondsPerQuestion, which starts at 12 and is
     * lowered by startNewRound as level rises.
     */
    public int progressMax = 0, secondsPerQuestion = 12;
    /**
     * Written as a side effect of generateEquation and read by startNewRound and checkAnswer.
     */
    public int operand1 = 0, operand2 = 0, result = 0;
    public String operatorSymbol = "+";
    /**
     * Keeps every equation string produced for the life of this fragment, so no equation is asked
     * twice.
     */
    public ArrayList<String> usedEquations = new ArrayList<>();
    /**
     * 0 hides operand1, 1 the operator, 2 operand2, and 3 (the default branch) the result.
     */
    public int hiddenPosition = 0;
    /**
     * The correct value plus three distinct nearby values, sorted before they are shown on the
     * buttons.
     */
    public List<Integer> answerChoices = new ArrayList<Integer>();
    public View rootView;


    @Override
    public void u() {
        I = true;
    }

    @Override
    public void v() {
        // Pauses both players and cancels the timer; the try block swallows any exception a player
        // throws when it is in a state where pause is not allowed.
        try {
            if (winSound != null)
                winSound.pause();
            if (backgroundMusic != null)
                backgroundMusic.pause();
            if (countDownTimer != null)
                countDownTimer.cancel();
        } catch (Exception e) {
        }
        I = true;
    }

    @Override
    public void w() {
        // Only resumes when a round has created a timer. CountDownTimer.start runs the full
        // secondsPerQuestion again rather than continuing from the moment v cancelled it.
        if (countDownTimer != null) {
            if (backgroundMusic != null)
                backgroundMusic.start();
            countDownTimer.start();
        }
        I = true;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_play_game, container, false);
        // MediaPlayer.create returns null on failure, which is why later code checks these players
        // for null before using them.
        winSound = MediaPlayer.create(e(),R.raw.win);
        backgroundMusic = MediaPlayer.create(e(), R.raw.soundbg);
        questionLayout = rootView.findViewById(R.id.layoutCauHoi);
        answerLayout = rootView.findViewById(R.id.layoutDapAn);
        answerButton1 = rootView.findViewById(R.id.btnNumber1);
        answerButton2 = rootView.findViewById(R.id.btnNumber2);
        answerButton3 = rootView.findViewById(R.id.btnNumber3);
        answerButton4 = rootView.findViewById(R.id.btnNumber4);
        questionNumberText = rootView.findViewById(R.id.tvSTT);
        levelText = rootView.findViewById(R.id.tvLevel);
        timerProgressBar = rootView.findViewById(R.id.progressbar);
        operand1Text = rootView.findViewById(R.id.tvSo1);
        operand2Text = rootView.findViewById(R.id.tvSo2);
        resultText = rootView.findViewById(R.id.tvKetQua);
        operatorText = rootView.findViewById(R.id.tvPhepTinh);

        // Set font
        Typeface font = Typeface.createFromAsset(e().getAssets(), "fonts/UVNGiaDinh.TTF");
        answerButton1.setTypeface(font);
        answerButton2.setTypeface(font);
        answerButton3.setTypeface(font);
        answerButton4.setTypeface(font);
        questionNumberText.setTypeface(font);
        levelText.setTypeface(font);
        operand1Text.setTypeface(font);
        operand2Text.setTypeface(font);
        resultText.setTypeface(font);
        operatorText.setTypeface(font);


        // Đăng ký sự kiện
        answerButton1.setOnClickListener(new FirstLabelClickListener(this));
        answerButton2.setOnClickListener(new SecondLabelClickListener(this));
        answerButton3.setOnClickListener(new ThirdLabelClickListener(this));
        answerButton4.setOnClickListener(new FourthLabelClickListener(this));

        // Called before returning the view so that the first question, timer and music are already
        // running when the screen appears.
        startNewRound();

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @SuppressLint("SetTextI18n")
    public final void startNewRound() {
        // Set lại nhạc nền
        if (backgroundMusic != null) {
            // A released MediaPlayer cannot be restarted, so a new one is created; as a result the
            // background music starts from the beginning on every question.
            backgroundMusic.stop();
            backgroundMusic.release();
            backgroundMusic = MediaPlayer.create(e(), R.raw.soundbg);
            backgroundMusic.start();
        }

        // Hiệu ứng gọi câu hỏi
        zoomOutAnimation = AnimationUtils.loadAnimation(e(), R.anim.zoomout);
        // One animation object is shared by both layouts so they zoom together.
        answerLayout.startAnimation(zoomOutAnimation);
        questionLayout.startAnimation(zoomOutAnimation);

        Handler handler = new Handler();
        // Posts ClearAnimationsTask to the current thread's looper 650 ms later.
        handler.postDelayed(new ClearAnimationsTask(this), 650);

        // Qua 5 câu thì tăng level, giảm thời gian
        questionCount++;
        questionNumberText.setText(String.valueOf(questionCount));
        // questionCount is incremented first, so the change happens on questions 6, 11, 16 and so
        // on. From 12 seconds the time goes 10, 8, 6 (steps of two while above 6), then 5, 4, 3,
        // and the empty branch keeps it at 3 from then on.
        if (questionCount > 1 && ((questionCount - 1) % 5) == 0) {
            level++;
            if (secondsPerQuestion > 6) {
                secondsPerQuestion = secondsPerQuestion - 2;
            } else if (secondsPerQuestion == 3) {

            } else {
                secondsPerQuestion--;
            }
        }

        // Gán level
        levelText.setText("level " + level);

        // Tính lượng progress tăng
        progressMax = (secondsPerQuestion * 1000) / 100;
        // penalty is reset per question, so it only counts wrong answers on the current question,
        // 20 each.
        penalty = 0;

        // Tạo phương trình không được trùng với phương trình đã tạo trước đó
        String equation = generateEquation();
        // Each call to generateEquation overwrites the operand fields, so after this loop those
        // fields always belong to the equation that is finally kept.
        boolean beDuplicated = true;
        while (beDuplicated) {
            int dups = 0;
            for (int i = 0; i < usedEquations.size(); i++) {
                if (usedEquations.get(i).equals(equation)) {
                    dups = 1;
                    break;
                }
            }
            if (dups > 0) {
                equation = generateEquation();
            } else {
                beDuplicated = false;
            }
        }
        // Recorded only after the loop, so the list holds each accepted equation exactly once.
        usedEquations.add(equation);
        answerChoices.clear();
        int choice;

        // Reloaded each round so the shake starts fresh on whichever view gets hidden.
        shakeAnimation = AnimationUtils.loadAnimation(e(), R.anim.shake);
        operand1Text.setText(String.valueOf(operand1));
        operatorText.setText(operatorSymbol);
        operand2Text.setText(String.valueOf(operand2));
        resultText.setText(String.valueOf(result));

        // Stops the shake left on the previous round's hidden view before one is chosen for this
        // round.
        operand1Text.clearAnimation();
        operand2Text.clearAnimation();
        operatorText.clearAnimation();
        resultText.clearAnimation();

        // Tạo vị trí ẩn
        Random rand = new Random();
        // nextInt(4) gives 0 to 3 with equal chance, matching the four switch branches.
        hiddenPosition = rand.nextInt(4);

        int lowerRange = 0;
        int upperRange = 0;

        switch (hiddenPosition) {
            case 0:
                operand1Text.setText("?");
                operand1Text.startAnimation(shakeAnimation);
                // Choices lie within four of the answer, with the bottom clamped to 1 because
                // operands are always at least 1; for operand1 = 2 the range becomes 1 to 6.
                lowerRange = operand1 - 4;
                if (lowerRange < 1) {
                    lowerRange = 1;
                }
                upperRange = operand1 + 4;
                choice = operand1;
                // Tạo vị trí hiện đáp trả lời cho vị trí đc ẩn, random ra số
                while (answerChoices.size() < 4) {
                    beDuplicated = false;
                    // On the first pass this adds the correct value; on later passes it adds the
                    // distinct value the inner loop just found. The range always holds at least
                    // five values, so three distinct extras can be found.
                    answerChoices.add(choice);
                    // Đảm bảo không bị trùng lặp
                    while (answerChoices.size() < 4) {
                        // nextInt(upper - lower + 1) + lower spans both ends; with range 1 to 6
                        // that is nextInt(6) + 1.
                        choice = rand.nextInt((upperRange - lowerRange) + 1) + lowerRange;
                        beDuplicated = false;
                        for (int i = 0; i < answerChoices.size(); i++) {
                            if (answerChoices.get(i) == choice) {
                                beDuplicated = true;
                                break;
                            }
                        }
                        if (!beDuplicated) {
                            break;
                        }
                    }
                }
                break;
            case 1:
                operatorText.setText("?");
                operatorText.startAnimation(shakeAnimation);
                // For a hidden operator the buttons list all four operators, and the numeric
                // filling below is skipped.
                answerButton1.setText("+");
                answerButton2.setText("-");
                answerButton3.setText("x");
                answerButton4.setText("÷");
                break;
            case 2:
                operand2Text.setText("?");
                operand2Text.startAnimation(shakeAnimation);
                lowerRange = operand2 - 4;
                if (lowerRange < 1) {
                    lowerRange = 1;
                }
                upperRange = operand2 + 4;
                choice = operand2;
                // Tạo vị trí hiện đáp trả lời cho vị trí đc ẩn, random ra số
                while (answerChoices.size() < 4) {
                    beDuplicated = false;
                    answerChoices.add(choice);
                    // Đảm bảo không bị trùng lặp
                    while (answerChoices.size() < 4) {
                        choice = rand.nextInt((upperRange - lowerRange) + 1) + lowerRange;
                        beDuplicated = false;
                        for (int i = 0; i < answerChoices.size(); i++) {
                            if (answerChoices.get(i) == choice) {
                                beDuplicated = true;
                                break;
                            }
                        }
                        if (!beDuplicated) {
                            break;
                        }
                    }
                }
                break;
            default:
                resultText.setText("?");
                resultText.startAnimation(shakeAnimation);
                // The result can be 0 after a subtraction, so its floor is 0 and its range reaches
                // five above; for result 0 the choices come from 0 to 5.
                lowerRange = result - 4;
                if (lowerRange < 0) {
                    lowerRange = 0;
                }
                upperRange = result + 5;
                choice = result;
                while (answerChoices.size() < 4) {
                    beDuplicated = false;
                    answerChoices.add(choice);
                    while (answerChoices.size() < 4) {
                        choice = rand.nextInt((upperRange - lowerRange) + 1) + lowerRange;
                        beDuplicated = false;
                        for (int i = 0; i < answerChoices.size(); i++) {
                            if (answerChoices.get(i) == choice) {
                                beDuplicated = true;
                                break;
                            }
                        }
                        if (!beDuplicated) {
                            break;
                        }
                    }
                }
                break;

        }

        // Khi ẩn phép toán, các nút đã mang dấu phép toán
        if (hiddenPosition != 1) {
            // Sắp xếp mảng
            Collections.sort(answerChoices);

            // Cho vào nút đáp án
            answerButton1.setText(String.valueOf(answerChoices.get(0)));
            // Sorting before display means the correct value, which was added first, can end up on
            // any of the four buttons.
            answerButton2.setText(String.valueOf(answerChoices.get(1)));
            answerButton3.setText(String.valueOf(answerChoices.get(2)));
            answerButton4.setText(String.valueOf(answerChoices.get(3)));
        }

        // progressMax counts the 100 ms ticks in a question, for example (12 × 1000) / 100 = 120.
        timerProgressBar.setProgress(progressMax);

        // Thời gian của câu hỏi
        countDownTimer = new GameCountDownTimer(this, (secondsPerQuestion * 1000), 100L);
        // Ticks every 100 ms over the whole question time; the new timer object replaces the field
        // for v and w.
        countDownTimer.start();
    }

    /**
     * The answer is expected to be the text of the tapped button: a decimal number, or one of the
     * operator symbols the buttons show.
     */
    public static void checkAnswer(PlayGameFragment fragment, String answer) {
        boolean correct = false;
        // Kiểm tra kết quả
        switch (fragment.hiddenPosition) {
            case 0:
                // Chọn trả lời cho số thứ nhất
                correct = answer.equals(String.valueOf(fragment.operand1));
                break;
            case 1:
                // Chọn trả lời cho phép toán
                // Any operator that gives the shown result is right, for example x on 2 ? 2 = 4.
                correct = answer.equals(fragment.operatorSymbol)
                        || (answer.equals("+") && fragment.operand1 + fragment.operand2 == fragment.result)
                        || (answer.equals("-") && fragment.operand1 - fragment.operand2 == fragment.result)
                        || (answer.equals("x") && fragment.operand1 * fragment.operand2 == fragment.result)
                        || (answer.equals("÷") && fragment.operand1 == fragment.operand2 * fragment.result);
                break;
            case 2:
                // Chọn trả lời cho số thứ hai
                correct = answer.equals(String.valueOf(fragment.operand2));
                break;
            default:
                // Chọn trả lời cho kết quả
                correct = answer.equals(String.valueOf(fragment.result));
                break;

        }
        // Only a correct answer moves to the next question; a wrong one leaves the question and
        // its timer running.
        if (correct) {
            fragment.onCorrectAnswer();
        } else {
            fragment.onWrongAnswer();
        }
    }


    /**
     * The win player is rebuilt each time because a released player cannot be reused, so the sound
     * plays from its start.
     */
    public final void onCorrectAnswer() {
        if (winSound != null) {
            winSound.stop();
            winSound.release();
            winSound = MediaPlayer.create(e(), R.raw.win);
            winSound.start();
        }
        // Cancelled first, because a CountDownTimer keeps running until cancelled and the old one
        // would go on ticking beside the new timer that startNewRound creates.
        countDownTimer.cancel();
        startNewRound();
    }

    public final void onWrongAnswer() {
        try {
            if (winSound != null) {
                winSound.stop();
                winSound.release();
                // The loss clip goes into the winSound field, and onCorrectAnswer builds a win
                // player there again on the next correct answer.
                winSound = MediaPlayer.create(e(), R.raw.loss);
                winSound.start();
            }
        } catch (Exception e) {
        }
        // Adds 20 for each wrong tap on this question; startNewRound sets it back to 0.
        penalty += 20;
    }

    public static void endGame(PlayGameFragment fragment) {
        // Static entry point that simply forwards to reportResult on the given fragment.
        fragment.reportResult();
    }


    public interface GameListener {

    }

    /**
     * Picks one of four operations and sets operatorSymbol, operand1, operand2 and result so they
     * always form an exact whole-number equation. Levels below 4, 8 and 12, and above, use
     * progressively larger number ranges. Returns a string such as "3+4=7" that startNewRound uses
     * as its duplicate key.
     */
    public final String generateEquation() {
        Random rand = new Random();
        int operationIndex = rand.nextInt(4);

        switch (operationIndex) {
            case 0: // Cộng
                operatorSymbol = "+";
                if (level < 4) {
                    // Gives a sum from 2 to 10; at least 2 keeps nextInt(result - 1) positive
                    // below.
                    result = rand.nextInt(9) + 2;
                } else if (level < 8) {
                    result = rand.nextInt(14) + 2;
                } else if (level < 12) {
                    result = rand.nextInt(19) + 2;
                } else {
                    result = rand.nextInt(99) + 2;
                }

                // operand1 runs from 1 to result - 1, so operand2 is also at least 1; for result 7
                // and operand1 3, operand2 is 4.
                operand1 = rand.nextInt(result - 1) + 1;
                operand2 = result - operand1;
                break;
            case 1: // Trừ
                operatorSymbol = "-";
                if (level < 4) {
                    operand1 = rand.nextInt(10) + 1;
                } else if (level < 8) {
                    operand1 = rand.nextInt(15) + 1;
                } else if (level < 12) {
                    operand1 = rand.nextInt(20) + 1;
                } else {
                    operand1 = rand.nextInt(100) + 1;
                }
                // operand2 is 1 to operand1, so the difference is never negative, and it is 0 when
                // both are equal.
                operand2 = rand.nextInt(operand1) + 1;
                result = operand1 - operand2;
                break;
            case 2: // Nhân
                operatorSymbol = "x";
                if (level < 4) {
                    result = rand.nextInt(12) + 1;
                    do {
                        // Draws until operand1 divides result, and the loop always ends because 1
                        // divides any number; for result 12, a draw of 5 repeats and a draw of 4
                        // gives operand2 = 3.
                        operand1 = rand.nextInt(result) + 1;
                    } while (result % operand1 != 0);
                } else if (level < 8) {
                    result = rand.nextInt(16) + 1;
                    do {
                        operand1 = rand.nextInt(result) + 1;
                    } while (result % operand1 != 0);
                } else if (level < 12) {
                    result = rand.nextInt(20) + 1;
                    do {
                        operand1 = rand.nextInt(result) + 1;
                    } while (result % operand1 != 0);
                } else {
                    result = rand.nextInt(100) + 1;
                    do {
                        operand1 = rand.nextInt(result) + 1;
                    } while (result % operand1 != 0);
                }
                operand2 = result / operand1;
                break;
            default: // Chia
                operatorSymbol = "÷";
                if (level < 4) {
                    operand1 = rand.nextInt(12) + 1;
                    do {
                        // The same divisor search ensures integer division; for operand1 12 and
                        // operand2 4, result is 3.
                        operand2 = rand.nextInt(operand1) + 1;
                    } while (operand1 % operand2 != 0);
                } else if (level < 8) {
                    operand1 = rand.nextInt(16) + 1;
                    do {
                        operand2 = rand.nextInt(operand1) + 1;
                    } while (operand1 % operand2 != 0);
                } else if (level < 12) {
                    operand1 = rand.nextInt(20) + 1;
                    do {
                        operand2 = rand.nextInt(operand1) + 1;
                    } while (operand1 % operand2 != 0);
                } else {
                    operand1 = rand.nextInt(100) + 1;
                    do {
                        operand2 = rand.nextInt(operand1) + 1;
                    } while (operand1 % operand2 != 0);
                }
                result = operand1 / operand2;
        }

        // Concatenation starts with an empty string so the ints become text rather than being
        // added together.
        return "" + operand1 + operatorSymbol + operand2 + "=" + result;
    }

    public final void reportResult() {
        try {
            if (backgroundMusic != null)
                backgroundMusic.stop();
            if (winSound != null)
                winSound.stop();
        } catch (Exception e) {
        }
        // The cast assumes the host returned by e() is MainActivity.
        MainActivity activity = (MainActivity) e();
        // questionCount - 1 leaves out the question still on screen, which was started but not
        // answered.
        activity.showResult(level, questionCount - 1);

    }
}
