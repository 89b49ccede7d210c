/*
 * Runs a duel quiz. The constructor keeps only non-ancient RARE_GOLD cards and splits them into
 * goalkeepers and field players. getNextQuestion picks a random question type and pool, draws four
 * cards whose asked values differ, fixes the correct index and clears the answered flag. addAnswer
 * then compares a pick against that index. Lives and correct answers are kept in AntiHackInteger
 * counters that start at three and zero, and the game goes on while lives stay above zero.
 */
package com.solvenix.dogefut22.duel;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DuelGame {

    /**
     * 1 + 2 gives three starting lives.
     */
    private AntiHackInteger lives = new AntiHackInteger(1,2);

    private Random random;

    private List<Card> goldCardsField;
    private List<Card> goldCardsGoalkeepers;
    private DuelQuestion question;
    /**
     * Correct index for the current question, set by getNextQuestion and read by addAnswer.
     * Calling addAnswer before any question compares against the default 0.
     */
    private int answerIndex;
    private AntiHackInteger correctAnswers = new AntiHackInteger(0,0);
    private boolean questionAnswered;

    public DuelGame(CardDao cardDao, Random random) {
        goldCardsField = new ArrayList<>();
        goldCardsGoalkeepers = new ArrayList<>();
        this.random = random;

        for (Card card : cardDao.getList()) {
            if (card.cardType == CardType.RARE_GOLD && !card.ancient) {
                if (card.isGoalkeeper()) {
                    goldCardsGoalkeepers.add(card);
                } else {
                    goldCardsField.add(card);
                }
            }
        }
    }


    public DuelQuestion getNextQuestion() {
        questionAnswered = false;

        DuelQuestionType duelQuestionType = getRandomQuestionType(random);
        // nextInt(11) is 0 with probability 1 in 11, so about one question in eleven uses only
        // goalkeepers.
        boolean goalkeeper = random.nextInt(11) == 0;
        List<Card> questionCards = getQuestionCards(duelQuestionType, goalkeeper);

        int answerIndex = getAnswerIndex(duelQuestionType, questionCards);

        this.answerIndex = answerIndex;

        DuelQuestion duelQuestion = new DuelQuestion();
        duelQuestion.cards = questionCards;
        duelQuestion.answerIndex = answerIndex;
        duelQuestion.duelQuestionType = duelQuestionType;

        question = duelQuestion;


        return duelQuestion;
    }

    public Integer getLives() {
        return lives.getValue();
    }

    /**
     * A correct pick raises correctAnswers, and a wrong one costs a life through addWrongAnswer.
     * Both mark the question as answered.
     */
    public boolean addAnswer(int answerIndex) {
        boolean answerCorrect = true;

        questionAnswered = true;

        answerCorrect = answerIndex == this.answerIndex;

        if (answerCorrect) {
            correctAnswers.incValue();
        } else {
            addWrongAnswer();
        }
        return answerCorrect;
    }

    public boolean isAlive() {
        return lives.getValue() > 0;
    }


    /**
     * Draws four cards whose asked values all differ. For the six attribute types the neighbours
     * of each value are blocked too, so values stay at least 2 apart: after a PAC of 85, values 84
     * to 86 are refused. Other types block only the exact value.
     */
    private List<Card> getQuestionCards(DuelQuestionType duelQuestionType, boolean goalkeeper) {
        List<Card> result = new ArrayList<>();

        List<Integer> usedOveralls = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            Card card = drawCard(duelQuestionType,usedOveralls,goalkeeper);

            result.add(card);

            int attributeOverall = duelQuestionType.getAttributeOverall(card);

            usedOveralls.add(attributeOverall);

            if (duelQuestionType == DuelQuestionType.DEF || duelQuestionType == DuelQuestionType.DRI
                    || duelQuestionType == DuelQuestionType.PHY || duelQuestionType == DuelQuestionType.PAC
                    || duelQuestionType == DuelQuestionType.SHO|| duelQuestionType == DuelQuestionType.PAS) {
                usedOveralls.add(attributeOverall + 1);
                usedOveralls.add(attributeOverall - 1);
            }
        }


        return result;
    }

    /**
     * Redraws from the chosen pool until the value is unused. The loop ends only when such a card
     * exists, so the pool needs enough distinct values.
     */
    private Card drawCard(DuelQuestionType duelQuestionType, List<Integer> usedOverall, boolean goalkeeper) {
        while (true) {
            Card card;

            if (goalkeeper) {
                card = CollectionUtils.randomListItem(goldCardsGoalkeepers, random);
            } else {
                card = CollectionUtils.randomListItem(goldCardsField, random);
            }

            if (!usedOverall.contains(duelQuestionType.getAttributeOverall(card))) {
                return card;
            }
        }
    }

    /**
     * Types with visible attributes get a random index; otherwise the card with the highest value
     * wins. Values [80, 91, 75, 88] give index 1, and since the values are distinct no tie arises.
     * Because max starts at -1, a list of only negative values would leave the result at -1.
     */
    private int getAnswerIndex(DuelQuestionType duelQuestionType, List<Card> questionCards) {
        int result = -1;

        if (duelQuestionType.shouldShowAttributes()) {
            result = random.nextInt(questionCards.size());
        } else {
            int max = -1;

            for (int i=0;i<questionCards.size();i++) {
                int value = duelQuestionType.getAttributeOverall(questionCards.get(i));

                if (value > max) {
                    max = value;
                    result = i;
                }
            }
        }

        return result;
    }

    /**
     * Picks uniformly from all DuelQuestionType constants.
     */
    public DuelQuestionType getRandomQuestionType(Random random) {
        DuelQuestionType[] questionTypes = DuelQuestionType.values();
        return questionTypes[random.nextInt(questionTypes.length)];
    }

    public int getCorrectAnswers() {
        return correctAnswers.getValue();
    }

    /**
     * Public, so a wrong answer can be recorded without a pick. Lives are not clamped, so calls
     * after zero push the count lower, and isAlive keeps returning false.
     */
    public void addWrongAnswer() {
        questionAnswered = true;
        lives.decValue();
    }

    /**
     * Counts answered questions from the counters: three lives minus those left, plus the correct
     * ones. With 2 lives and 5 correct it gives 3 - 2 + 5 = 6.
     */
    public int getQuestionNum() {
        return 3 - lives.getValue() + correctAnswers.getValue();
    }

    public boolean isQuestionAnswered() {
        return questionAnswered;
    }
}
