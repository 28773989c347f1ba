package com.privevel.iagent.impl.pojo;

import java.io.Serializable;

public class TransactionResponse implements Serializable {

}
