/*
 * Holds one FAQ entry as a mutable bean: the question text, a short answer and a long answer, all
 * plain strings.
 */
package com.solvavel.e2e.pojo;

/**
 * A question of the FAQ list with a short and a long answer.
 */
public class FrequentlyAskedQuestionPojo {

    private String question;
    /**
     * The two answers are independent; neither is derived from the other, and either may be null.
     */
    private String shortAnswer;
    private String longAnswer;

    public FrequentlyAskedQuestionPojo() {
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getShortAnswer() {
        return shortAnswer;
    }

    public void setShortAnswer(String shortAnswer) {
        this.shortAnswer = shortAnswer;
    }

    public String getLongAnswer() {
        return longAnswer;
    }

    public void setLongAnswer(String longAnswer) {
        this.longAnswer = longAnswer;
    }
}
