package com.privevel.iagent.common.db.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * How card numbers of one card type are masked, keyed by the card type. Mapped in the logging
 * database.
 */
@Entity
@Table(name = "fp_card_masking_function")
public class FPCardMaskingFunction implements Serializable {

	private static final long serialVersionUID = 1934581734086311924L;
	private String cardType;
	private String maskingFunction;

	@Id
	@Column(name = "card_type", nullable = false, length = 100)
	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	@Column(name = "masking_function", length = 255)
	public String getMaskingFunction() {
		return maskingFunction;
	}

	public void setMaskingFunction(String maskingFunction) {
		this.maskingFunction = maskingFunction;
	}
}
