-- Logging database: call log, call details, audit, call tagging history, offline requests, manual loads.
CREATE TABLE hibernate_sequence (next_val BIGINT);
INSERT INTO hibernate_sequence VALUES (1000);
CREATE TABLE call_log (id VARCHAR(100) NOT NULL PRIMARY KEY, agent_id VARCHAR(20), call_id VARCHAR(100), ani VARCHAR(50), dn VARCHAR(50), extension VARCHAR(20), start_time DATETIME(3) NULL, end_time DATETIME(3) NULL,
  var1 VARCHAR(255), var2 VARCHAR(255), var3 VARCHAR(255), var4 VARCHAR(255), var5 VARCHAR(255), var6 VARCHAR(255), var7 VARCHAR(255), var8 VARCHAR(255), var9 VARCHAR(255), var10 VARCHAR(255));
CREATE TABLE call_details (call_id VARCHAR(100) NOT NULL PRIMARY KEY, phone_number VARCHAR(50), customer_number VARCHAR(50), time_stamp DATETIME);
CREATE TABLE user_audit (id INT NOT NULL PRIMARY KEY, action VARCHAR(20) NOT NULL, activity_date DATETIME NOT NULL, user_id INT NOT NULL);
CREATE TABLE call_tagging_history (id INT NOT NULL PRIMARY KEY, sub_category_selections VARCHAR(1000));
CREATE TABLE fp_offline_agent (id INT NOT NULL PRIMARY KEY, subject_id INT NOT NULL, subject VARCHAR(1000) NOT NULL, comments VARCHAR(1000), customername VARCHAR(1000), customerid VARCHAR(10), customertype VARCHAR(20), clid VARCHAR(20), customerphonenumber VARCHAR(20), callstarttime DATETIME, doneat DATETIME NOT NULL, doneby VARCHAR(255), callid VARCHAR(255));
CREATE TABLE fp_offline_agent_relation (id INT NOT NULL PRIMARY KEY, offline_agent_id INT NULL, field_name VARCHAR(500) NOT NULL, field_value VARCHAR(500), fieldid VARCHAR(500) NOT NULL,
  FOREIGN KEY (offline_agent_id) REFERENCES fp_offline_agent(id));
CREATE TABLE manual_load_logs (manual_id VARCHAR(100) NOT NULL PRIMARY KEY, callId VARCHAR(100), agentId VARCHAR(20) NOT NULL, customerId VARCHAR(20), load_at DATETIME);
