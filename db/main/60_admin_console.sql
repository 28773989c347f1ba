-- Admin console (004_admin): admin packages, admin rights and users, the tab rows its settings
-- jobs read. Admin package statuses are a licence: none here decodes as enabled.
INSERT INTO package (package_id, app_name, package_name, status, url) VALUES (601, 'admin', 'Ticketing', 'VGlja2V0aW5nOkZBTFNF', 'ticketing');
INSERT INTO package (package_id, app_name, package_name, status, url) VALUES (602, 'admin', 'FINANCIAL', 'RklOQU5DSUFMOkZBTFNF', 'financial');

INSERT INTO admin_rights (id, name) VALUES (601, 'Admin users');
INSERT INTO admin_rights (id, name) VALUES (602, 'Desktop settings');
INSERT INTO admin_rights (id, name) VALUES (603, 'Broadcast');
-- passwords are stored Base64 encoded: 'admin'
INSERT INTO admin_users (user_id, password) VALUES ('admin', 'YWRtaW4=');
INSERT INTO admin_users (user_id, password) VALUES ('pwd600', 'YWRtaW4=');
INSERT INTO admin_user_rights (user_id, right_id) VALUES ('admin', 601);
INSERT INTO admin_user_rights (user_id, right_id) VALUES ('admin', 602);
INSERT INTO admin_user_rights (user_id, right_id) VALUES ('admin', 603);

-- Tabs whose implementation the admin console sets (defaults from 009_impl).
INSERT INTO pakg_func_impl_master (impl_master_id, tab_name, sub_tab_name, base_class, package_id) VALUES (601, 'GI_TAB', 'GI_TAB', 'com.privevel.iagent.gui.general.abstrct.IGIData', NULL);
INSERT INTO pakg_func_impl_master (impl_master_id, tab_name, sub_tab_name, base_class, package_id) VALUES (602, 'LXC_TAB', 'LXC_TAB', 'com.privevel.iagent.gui.general.abstrct.ILXCData', NULL);
INSERT INTO pakg_func_impl_master (impl_master_id, tab_name, sub_tab_name, base_class, package_id) VALUES (603, 'Call_Details', 'Call_Details', 'com.privevel.iagent.gui.general.abstrct.ICallDetails', NULL);
INSERT INTO pakg_func_impl_master (impl_master_id, tab_name, sub_tab_name, base_class, package_id) VALUES (604, 'Security_Questions', 'Security_Questions', 'com.privevel.iagent.gui.security.ISecurityQuestions', NULL);
INSERT INTO pakg_func_impl_details (impl_detail_id, impl_class, method_name, impl_master_id) VALUES (601, 'com.privevel.iagent.impl.DefaultGIDataImpl', NULL, 601);
INSERT INTO pakg_func_impl_details (impl_detail_id, impl_class, method_name, impl_master_id) VALUES (602, 'com.privevel.iagent.impl.DefaultLastXCallsImpl', NULL, 602);
INSERT INTO pakg_func_impl_details (impl_detail_id, impl_class, method_name, impl_master_id) VALUES (603, 'com.privevel.iagent.impl.DefaultCallDetailsImpl', NULL, 603);
