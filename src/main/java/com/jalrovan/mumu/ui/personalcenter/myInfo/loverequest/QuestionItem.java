/*
 * Holds one question, its answer and its server id. QuestionListRequest fills it from JSON, and
 * the editor and save callback change its answer in place.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

public class QuestionItem {
    private int id;
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getId() {
        return id;
    }
}
