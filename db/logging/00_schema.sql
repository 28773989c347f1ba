-- Schema of the logging database `iagent_logging`, as the entities of hibernate-logging-cfg.xml map it.
-- Generated ids come from hibernate_sequence.
create table hibernate_sequence (next_val bigint);
insert into hibernate_sequence values (1000);
create table call_comments (call_id varchar(100) not null, comment_text varchar(4000), primary key (call_id));
create table call_details (call_id varchar(100) not null, customer_number varchar(50), phone_number varchar(50), time_stamp datetime, primary key (call_id));
create table call_log (id varchar(100) not null, agent_id varchar(20), ani varchar(50), call_id varchar(100), dn varchar(50), end_time datetime, extension varchar(20), start_time datetime, var1 varchar(255), var10 varchar(255), var2 varchar(255), var3 varchar(255), var4 varchar(255), var5 varchar(255), var6 varchar(255), var7 varchar(255), var8 varchar(255), var9 varchar(255), primary key (id));
create table call_tagging_history (id integer not null, sub_category_selections varchar(1000), primary key (id));
create table fp_card_masking_function (card_type varchar(100) not null, masking_function varchar(255), primary key (card_type));
create table fp_log_details (id integer not null, activity varchar(1000), activity_date datetime not null, agent_id varchar(100), call_id varchar(100), customer_id varchar(100), primary key (id));
create table fp_offline_agent (id integer not null, callid varchar(255), callstarttime datetime, clid varchar(20), comments varchar(1000), customerid varchar(10), customername varchar(1000), customerphonenumber varchar(20), customertype varchar(20), doneat datetime not null, doneby varchar(255), subject varchar(1000) not null, subject_id integer not null, primary key (id));
create table fp_offline_agent_relation (id integer not null, fieldid varchar(500) not null, field_name varchar(500) not null, field_value varchar(500), offline_agent_id integer, primary key (id));
create table fp_on_mouse_over_log_detail (id integer not null, agent_id varchar(100), call_id varchar(100), card_type varchar(100), log_time datetime, primary key (id));
create table manual_load_logs (manual_id varchar(100) not null, agentId varchar(20) not null, callId varchar(100), customerId varchar(20), load_at datetime, primary key (manual_id));
create table user_audit (id integer not null, action varchar(20) not null, activity_date datetime not null, user_id integer not null, primary key (id));
alter table fp_offline_agent_relation add constraint FK_atoe2gkrjdrd1y5657pgxjgfk foreign key (offline_agent_id) references fp_offline_agent (id);
