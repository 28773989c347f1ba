package com.privevel.iagent.common.db.util;

import java.sql.Types;

import org.hibernate.dialect.MySQL5Dialect;

public class ISTMySqlDialect extends MySQL5Dialect {
	
	/**
	 * Maps VARCHAR and CHAR columns to the plain, non-Unicode
	 * varchar and char types.
	 */
	public ISTMySqlDialect() {
		super();
		// These replace only the default entries. With no $l, no length is written.
		registerColumnType( Types.VARCHAR, "varchar" );
		registerColumnType( Types.CHAR, "char" );
	}

}
