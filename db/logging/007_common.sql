-- Logging database: call comments, card masking functions, mouse-over log, FP activity log.
create table call_comments (call_id varchar(100) not null, comment_text varchar(4000), primary key (call_id));
create table fp_card_masking_function (card_type varchar(100) not null, masking_function varchar(255), primary key (card_type));
create table fp_log_details (id integer not null, activity varchar(1000), activity_date datetime not null, agent_id varchar(100), call_id varchar(100), customer_id varchar(100), primary key (id));
create table fp_on_mouse_over_log_detail (id integer not null, agent_id varchar(100), call_id varchar(100), card_type varchar(100), log_time datetime, primary key (id));
