package com.application.bmc.cclpharmacsr.Models;

/**
 * A plain holder for one answer's fields, all Strings with get/set pairs and no checks. Fields
 * stay null until set. IsEditable and Type are text rather than booleans or enums, so callers must
 * compare their strings.
 */
public class Answers 
{
	String AnswerId;

	public String getAnswerId() {
		return AnswerId;
	}

	public void setAnswerId(String answerId) {
		AnswerId = answerId;
	}

	public String getAnswer() {
		return Answer;
	}

	public void setAnswer(String answer) {
		Answer = answer;
	}

	public String getAnswerTooltip() {
		return AnswerTooltip;
	}

	public void setAnswerTooltip(String answerTooltip) {
		AnswerTooltip = answerTooltip;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getIsEditable() {
		return IsEditable;
	}

	public void setIsEditable(String isEditable) {
		IsEditable = isEditable;
	}

	public String getQuestionId() {
		return QuestionId;
	}

	public void setQuestionId(String questionId) {
		QuestionId = questionId;
	}

	String Answer;
	String AnswerTooltip;
	String Type;
    String IsEditable;
    String QuestionId;



}
