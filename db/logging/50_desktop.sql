-- Agent desktop (issue 5): the CTI user login/logout audit, written by the cti_login_logout logger of
-- WEB-INF/log4j.xml (CallLogHandler.logCTIUserLoginLogout); no entity maps it.
create table cti_login_logout (id varchar(100) not null, action varchar(20), done_at datetime, iagent_user_id varchar(50), cti_user_id varchar(50), extension varchar(20), primary key (id));
-- an earlier, closed afternoon call of caller 5550501 (the last X calls panel lists it with the open one)
INSERT INTO call_log (id, agent_id, ani, call_id, dn, start_time, end_time, extension) VALUES
 ('seed501', 'agent501', '5550501', 'call501', '7001', '2026-01-02 15:30:00', '2026-01-02 15:35:00', '4501');
