package com.privevel.iagent.common.db.util;

import java.sql.Types;

import org.hibernate.dialect.MySQL5Dialect;

public class ISTKBMySqlDialect extends MySQL5Dialect {
	/**
	 * Maps VARCHAR and BLOB columns to the MySQL text and blob types by length.
	 */
	public ISTKBMySqlDialect() {
		//for kb
		registerColumnType(Types.VARCHAR, 1000, "mediumtext");
		registerColumnType(Types.VARCHAR, 2000, "text");
		registerColumnType(Types.VARCHAR, 5000, "longtext");
		
		// BLOB follows the same rule: up to 1000 gives mediumblob, up to 2000 blob, up to 5000
		// longblob.
		registerColumnType(Types.BLOB, 1000, "mediumblob");
		registerColumnType(Types.BLOB, 2000, "blob");
		registerColumnType(Types.BLOB, 5000, "longblob");
	}
	
	
}
