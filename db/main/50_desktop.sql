-- Agent desktop (issue 5): tab/implementation rows pointing at the 009_impl defaults with their field and
-- display-name rows, call reason codes and sub-categories, security-question groups and questions. Ids 500-599.
INSERT INTO pakg_func_impl_master (impl_master_id, base_class, sub_tab_name, tab_name, package_id) VALUES
 (501, 'com.privevel.iagent.gui.general.abstrct.ICallDetails', 'Call_Details', 'Call_Details', NULL),
 (502, 'com.privevel.iagent.gui.general.abstrct.IGIData', 'GI_TAB', 'GI_TAB', NULL),
 (503, 'com.privevel.iagent.gui.general.abstrct.ILXCData', 'LXC_TAB', 'LXC_TAB', NULL),
 (504, 'com.privevel.iagent.gui.security.ISecurityQuestions', 'Security_Questions', 'Security_Questions', NULL);
INSERT INTO pakg_func_impl_details (impl_detail_id, impl_class, method_name, impl_master_id) VALUES
 (511, 'com.privevel.iagent.impl.DefaultCallDetailsImpl', NULL, 501),
 (512, 'com.privevel.iagent.impl.DefaultGIDataImpl', 'getGIData', 502),
 (513, 'com.privevel.iagent.impl.DefaultLastXCallsImpl', 'getLastXCalls', 503),
 (514, 'com.privevel.iagent.impl.DefaultSQImpl', 'getAnswerList', 504);
INSERT INTO display_name (id, name, package_name) VALUES
 (521, 'Customer Id', NULL), (522, 'Caller Number', NULL),
 (523, 'Customer Name', NULL), (524, 'Segment', NULL),
 (525, 'Start Time', NULL), (526, 'End Time', NULL), (527, 'Agent', NULL), (528, 'Caller Number', NULL);
INSERT INTO packg_func_field_details (field_id, field_name, priority0, priority1, display_name_id, impl_detail_id) VALUES
 (531, 'customerId', 'true', 'true', 521, 511), (532, 'ani', 'false', 'true', 522, 511),
 (533, 'var1', 'true', 'true', 523, 512), (534, 'var2', 'false', 'true', 524, 512),
 (535, 'startTime', 'true', 'true', 525, 513), (536, 'endTime', 'false', 'true', 526, 513),
 (537, 'agentId', 'true', 'true', 527, 513), (538, 'ani', 'false', 'true', 528, 513);
INSERT INTO call_reason_codes (Id, category_Arabic, category_name) VALUES (541, 'فواتير', 'Billing'), (542, 'شكوى', 'Complaint');
INSERT INTO call_reason_subcategory (subcategory_id, subcategory_arabic, subcategory_eng, category_id) VALUES
 (551, 'فاتورة خاطئة', 'Wrong bill', 541), (552, 'استرداد', 'Refund', 541), (553, 'خدمة', 'Service', 542);
INSERT INTO security_question_group (sq_group_id, implemented_class_name, max_question_one_time, minimum_answer_required, sq_group_label, total_answer_required) VALUES
 (561, 'com.privevel.iagent.impl.DefaultSQImpl', 2, 1, 'Personal', 2),
 (562, 'com.privevel.iagent.impl.DefaultSQImpl', 1, 1, 'Account', 1);
INSERT INTO security_question (sq_id, implemented_class_name, sq_group_id, sq_text) VALUES
 (571, 'com.privevel.iagent.impl.DefaultSQImpl', 561, 'Date of birth?'),
 (572, 'com.privevel.iagent.impl.DefaultSQImpl', 561, 'Mother''s maiden name?'),
 (573, 'com.privevel.iagent.impl.DefaultSQImpl', 562, 'Last transaction amount?');
-- a FINANCIAL role with one function, for the agent the login test creates
INSERT INTO roles (roleid, rolename) VALUES (581, 'Desktop agent 581');
INSERT INTO functions (functionid, clientrestrictflag, functionname, packageid) VALUES (591, 'false', 'View accounts 591', 2);
INSERT INTO role_function (roleid, functionid) VALUES (581, 591);
INSERT INTO role_package (RoleId, PackageId) VALUES (581, 2);
